/*
 * Drives a splash ad's slide gesture. onCreate inflates the slide layout, finds the title,
 * action-text and image views, and attaches a touch listener to the path view. onBind reads the ad
 * info, fills those views and, for download ads, attaches a listener that keeps the action text in
 * step with download state. onCreate must run before onBind, because initView writes into views
 * found in onCreate and the render-duration measure uses the start time set there. A slide whose
 * straight-line length in dp reaches convertDistance asks the shared splash context to convert,
 * and raw touches may trigger a touch conversion when the ad enables it.
 */
package com.kwad.components.ad.splashscreen.presenter;

import android.os.SystemClock;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.kwad.components.ad.splashscreen.ShakeModel;
import com.kwad.components.ad.splashscreen.SplashPresenterContext;
import com.kwad.components.ad.splashscreen.widget.KsSplashSlidePathView;
import com.kwad.sdk.R;
import com.kwad.sdk.core.adlog.AdLogReporter;
import com.kwad.sdk.core.adlog.builder.ReportParamsBuilder;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper;
import com.kwad.sdk.core.response.adinfo.AdTemplateHelper;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.AsyncTask;
import com.kwad.sdk.utils.HandlerUtils;
import com.m.codec.NativeStringDecoder;

import app.crypto.strings.Base64DecryptKt;

public final class SplashSlidePresenter2 extends SplashBasePresenter {
   /**
    * Receives slide and touch gestures; if neither the stub nor the root view is found it stays
    * null and no listener is installed.
    */
   private KsSplashSlidePathView slidePathView;
   private TextView titleView;
   private TextView actionTextView;
   private ImageView slideImageView;
   private com.kwad.components.ad.splashscreen.widget.SplashSlideDrawable slideDrawable;
   /**
    * Created at most once; later binds only swap in the current ad template.
    */
   private com.kwad.components.ad.splashscreen.download.SplashDownloadListener slideCardView;
   private AdInfo mAdInfo;
   private AdMatrixInfo.SplashSlideInfo slideInfo;
   private com.kwad.components.core.download.apk.ApkDownloadHelper apkDownloadHelper;
   /**
    * Elapsed-realtime timestamp taken in onCreate, used as the origin of slideRenderDuration.
    */
   private long mStartTime;
   /**
    * Threshold in dp, copied from the slide config in initView and compared against each finished
    * slide.
    */
   private double convertDistance;

   private void initView()
   {
      // Walks the whole ad-matrix chain without null checks, so mAdInfo must be assigned (done in
      // onBind) and carry slide config before this runs.
      this.slideInfo = this.mAdInfo.adMatrixInfo.adDataV2.splashInfo.interactionInfo.slideInfo;
      this.convertDistance = this.slideInfo.convertDistance;
      int style = this.slideInfo.style;
      this.slideDrawable = new com.kwad.components.ad.splashscreen.widget.SplashSlideDrawable(this.getContext(), style);
      this.slideImageView.setImageDrawable(this.slideDrawable);
      // Posting defers the show report and the animation start until the image view processes its
      // message queue; the null check covers a drawable cleared in the meantime.
      this.slideImageView.post(new AsyncTask()
      {
         @Override
         public final void doTask()
         {
            SplashSlidePresenter2.this.reportSlideEvent();
            if (SplashSlidePresenter2.this.slideDrawable != null) {
               SplashSlidePresenter2.this.slideDrawable.start();
            }

         }
      });
      // A configured title wins; otherwise a per-style default from the string-decoding helpers is
      // used, and any style other than 0, 1 or 2 leaves the title untouched.
      if (!TextUtils.isEmpty(this.slideInfo.title)) {
         this.titleView.setText(this.slideInfo.title);
      } else {
         switch(style) {
         case 0:
            this.titleView.setText(Base64DecryptKt.decryptBase64(new byte[]{}, 111));
            break;
         case 1:
            this.titleView.setText(Base64DecryptKt.decryptBase64(new byte[]{}, 37));
            break;
         case 2:
            this.titleView.setText(NativeStringDecoder.decodeString(new byte[]{}, 231));
         }
      }

      if (!TextUtils.isEmpty(this.slideInfo.subtitle)) {
         this.actionTextView.setText(this.slideInfo.subtitle);
      } else {
         // Download ads build the fallback action text from the current download state, so it
         // matches the listener's later updates.
         if (AdInfoHelper.isAdOperationDownload(this.mAdInfo)) {
            String actionText = ShakeModel.getActionText(((com.kwad.sdk.mvp.PresenterContext)this.splashContext).mAdTemplate, this.mAdInfo, this.apkDownloadHelper.getDownloadState(), 0);
            this.actionTextView.setText(actionText);
         } else {
            this.actionTextView.setText(Base64DecryptKt.decryptBase64(new byte[]{}, 150));
         }

      }
   }

   /**
    * Registering the listener only on first creation keeps repeated binds from adding duplicate
    * download listeners to the helper.
    */
   private void ensureSlideCardView() {
      if (this.slideCardView == null) {
         this.slideCardView = new com.kwad.components.ad.splashscreen.download.SplashDownloadListener(this.getContext(), ((com.kwad.sdk.mvp.PresenterContext)this.splashContext).mAdTemplate) {
            @Override
            public final void onActionTextUpdate(String text) {
               SplashSlidePresenter2.this.actionTextView.setText(text);
            }
         };
         this.apkDownloadHelper.addDownloadListener(this.slideCardView);
      } else {
         this.slideCardView.setAdTemplate(((com.kwad.sdk.mvp.PresenterContext)this.splashContext).mAdTemplate);
      }
   }

   /**
    * Sends an element-show log carrying the slide style and element type 190, then fires the same
    * code through the event manager; does nothing until initView has set slideInfo.
    */
   private void reportSlideEvent() {
      if (this.slideInfo != null) {
         ReportParamsBuilder builder = (new ReportParamsBuilder()).setStyle(this.slideInfo.style).setElementType(190);
         AdLogReporter.reportElementShow(((com.kwad.sdk.mvp.PresenterContext)this.splashContext).mAdTemplate, null, builder);
         (com.kwad.components.core.webview.tachikoma.event.TachikomaEventManager.getInstance()).notifyEvent(190);
      }

   }

   @Override
   public final void onBind() {
      super.onBind();
      if (this.splashContext == null) {
         return;
      }

      // Time from onCreate until the slide view gets bound
      HandlerUtils.postOnUiThread(new AsyncTask() {
         @Override
         public final void doTask() {
            // Measured when the posted task runs, not at this line.
            SplashSlidePresenter2.this.splashContext.slideRenderDuration = SystemClock.elapsedRealtime() - SplashSlidePresenter2.this.mStartTime;
         }
      });

      this.mAdInfo = AdTemplateHelper.getAdInfo(((com.kwad.sdk.mvp.PresenterContext)this.splashContext).mAdTemplate);
      // initView and ensureSlideCardView both read this helper, so it is assigned before either
      // runs.
      this.apkDownloadHelper = this.splashContext.mApkDownloadHelper;
      this.initView();
      if (AdInfoHelper.isAdOperationDownload(this.mAdInfo)) {
         this.ensureSlideCardView();
      }

   }

   @Override
   public final void onCreate() {
      super.onCreate();
      this.mStartTime = SystemClock.elapsedRealtime();
      // The stub is inflated only while it is still in the hierarchy; once replaced, the lookup
      // returns null and inflation is skipped.
      ViewStub viewStub = (ViewStub)this.findViewById(R.id.ksad_slide_layout);
      if (viewStub != null) {
         viewStub.inflate();
      }

      this.titleView = (TextView) this.findViewById(R.id.ksad_splash_slide_title);
      this.actionTextView = (TextView) this.findViewById(R.id.ksad_splash_slide_actiontext);
      this.slideImageView = (ImageView) this.findViewById(R.id.ksad_splash_slideView);
      // Falls back to the root id when the touch stub has already been inflated.
      ViewStub slideViewStub = (ViewStub) this.findViewById(R.id.ksad_splash_slideTouchView);
      if (slideViewStub != null) {
         this.slidePathView = (KsSplashSlidePathView)slideViewStub.inflate();
      } else {
         this.slidePathView = (KsSplashSlidePathView) this.findViewById(R.id.ksad_splash_slideview_root);
      }

      if (this.slidePathView != null) {
         this.slidePathView.setOnSlideTouchListener(new KsSplashSlidePathView.OnSlideTouchListener() {
            @Override
            public final void onSlide(float startX, float startY, float endX, float endY) {
               // Slide length in dp, compared with the conversion distance
               double pow = Math.pow((double)(endX - startX), 2.0D);
               // Euclidean length: for dx = 30 px and dy = 40 px, sqrt = 50 px, which at density 2
               // gives 25 dp and converts when convertDistance is 25 or less.
               double sqrt = Math.sqrt(Math.pow((double)(endY - startY), 2.0D) + pow);
               final float distance = com.kwad.sdk.common.ui.DisplayUtils.px2dip(SplashSlidePresenter2.this.getContext(), (float)sqrt);
               // Every qualifying slide calls performConvert; no flag here limits it to one
               // conversion.
               if (distance >= SplashSlidePresenter2.this.convertDistance && SplashSlidePresenter2.this.splashContext != null) {
                  SplashSlidePresenter2.this.splashContext.performConvert(1, SplashSlidePresenter2.this.getContext(), 153, 2, new SplashPresenterContext.ReportParamsProvider() {
                     @Override
                     public final void fillReportParams(@NonNull ReportParamsBuilder reportParamsBuilder) {
                        reportParamsBuilder.setStyle(SplashSlidePresenter2.this.slideInfo.style);
                        // The dp distance is truncated for the report, so 25.7 dp is sent as 25.
                        reportParamsBuilder.setSlideDistance((int)distance);
                     }
                  });
               }

            }

            @Override
            public final void onTouch(MotionEvent event) {
               // Each touch event reaches this check, so touch conversion depends only on the ad's
               // setting and a live context.
               if (SplashPresenterContext.isTouchConvertEnabled(SplashSlidePresenter2.this.mAdInfo) && SplashSlidePresenter2.this.splashContext != null) {
                  SplashSlidePresenter2.this.splashContext.performTouchConvert(1, SplashSlidePresenter2.this.getContext(), 53, 2);
               }

            }
         });
      }

   }

}
