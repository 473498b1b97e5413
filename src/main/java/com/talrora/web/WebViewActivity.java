/*
 * Shows a page in a WebView and reports to SurveyManager whether the page signalled an ad click.
 * onCreate reads the URL from the launching intent, then setupWebView configures the view,
 * registers JsInterface and loads the URL. When no URL was passed, it shows a language-dependent
 * toast and finishes instead. After each page finishes, a decoded URL is loaded into the view. The
 * page reports through JsInterface.showDescription, which sets adClicked, and onPause reports a
 * non-click unless adClicked is set.
 */
package com.talrora.web;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.crypto.strings.Base64DecryptKt;
import app.util.text.builder.BuilderUtils;
import com.dlsj.mfwfyjl.R;
import com.m.codec.NativeStringDecoder;
import com.vimedia.game.SurveyManager;

public class WebViewActivity extends AppCompatActivity {

    private WebView webView;
    private String url;

    private String defaultText = NativeStringDecoder.decodeString(new byte[]{}, 185);
    /**
     * Written only by onCreate and JsInterface; onPause reads it to decide whether to report a
     * non-click.
     */
    private boolean adClicked = false;

    private void findWebView() {
        webView = (WebView) findViewById(R.id.oyc);
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void setupWebView() {
        WebSettings webSetting = webView.getSettings();
        //允许webview访问content URL
        webSetting.setAllowContentAccess(true);
        //允许webview对文件的操作
        webSetting.setAllowFileAccess(true);
        /**允许file域下的页面访问其他file域内容**/
        webSetting.setAllowFileAccessFromFileURLs(true);
        /**设置网页布局类型**/
        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        /**允许js弹窗**/
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true);

        webSetting.setDisplayZoomControls(false);


        //设置与Js交互的权限
        webView.getSettings().setJavaScriptEnabled(true);
        webView.addJavascriptInterface(new JsInterface(), Base64DecryptKt.decryptBase64(new byte[]{}, 30));

        webView.getSettings().setDomStorageEnabled(true);
        webView.requestFocus();
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);


        webSetting.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            webSetting.setSafeBrowsingEnabled(true);
        }
        // url is assigned in onCreate before this method runs, so the intent extra decides between
        // loading the page and closing the activity.
        if (url != null) {
            webView.loadUrl(url);
        } else {
            String language = getResources().getConfiguration().locale.getLanguage();
            // The toast text depends on whether the device locale's language matches a decoded
            // code; either way the activity finishes right after.
            if (language.equalsIgnoreCase(NativeStringDecoder.decodeString(new byte[]{}, 117))) {
                Toast.makeText(this, NativeStringDecoder.decodeString(new byte[]{}, 159), Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(this, Base64DecryptKt.decryptBase64(new byte[]{}, 160), Toast.LENGTH_SHORT).show();
            }
            finish();
        }

        webView.setWebViewClient(new WebViewClient() {

            //打开一个新的链接
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Keeps every navigation inside this same WebView instead of handing it to another
                // app.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Runs after each page load, so the decoded URL is loaded once per finished page.
                view.loadUrl(Base64DecryptKt.decryptBase64(new byte[]{}, 155));
                super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                return super.shouldInterceptRequest(view, request);
            }

        });


    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ni5);
        findWebView();
        Intent intent = getIntent();
        this.url = intent.getStringExtra(Base64DecryptKt.decryptBase64(new byte[]{}, 118));
        setupWebView();
        // Each newly created activity starts as not clicked before any page report arrives.
        adClicked = false;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Runs on every pause, so leaving without a matching report sends false each time; once
        // adClicked is true, nothing is reported here.
        if (!adClicked) {
            //发送广告未点击
            SurveyManager.getInstance().surveyAdClickExposure(false);
        }
    }

    public final class JsInterface {
        @JavascriptInterface
        //DOMString经JavaScript传递给本地Java代码后，是一个JavaString类型的对象
        public void showDescription(String stringResult) {
            String tag = defaultText;
            StringBuilder builder = new StringBuilder()
                    .append(NativeStringDecoder.decodeString(new byte[]{}, 157)).append(url);
            BuilderUtils.appendDecoded(new byte[]{}, 130, builder, stringResult, tag);
            // 上报内容与约定值一致时视为点击
            adClicked = stringResult.equals(Base64DecryptKt.decryptBase64(new byte[]{}, 189));

            // adClicked comes from an exact, case-sensitive match of stringResult with a decoded
            // value, so a later non-matching report turns it back to false, and each call reports
            // the current result.
            SurveyManager.getInstance().surveyAdClickExposure(adClicked);
        }
    }
}
