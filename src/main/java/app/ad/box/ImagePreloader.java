/*
 * Prepares the ad view for a request through AdManager2 and makes sure it has an image, recording
 * that image's width and height in the request's params. There are three cases. If image URLs
 * exist, the first one is loaded asynchronously and kept on success. If the container already
 * holds a bitmap, its size is recorded at once. Otherwise an event may be reported. Failures are
 * reported as events on the request passed in.
 */
package app.ad.box;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.m.codec.NativeStringDecoder;

import java.util.HashMap;

import app.image.cache.loader.ImageLoader;
import app.core.util.common.log.AdLog;
import ad.manager.core.AdManager2;
import ad.manager.core.AdRequest;
import app.ads.view.AdContainer;
import app.text.builder.core.impl.DecodedAppender;
import app.crypto.strings.StringDecoder;

/**
 * 图片预加载器工具类
 *
 */
public class ImagePreloader {
    /**
     * 预加载图片
     *
     * @param adRequest 请求
     */
    public static void preloadImage(final AdRequest adRequest) {
        // A null request does nothing and reports nothing.
        if (adRequest == null) return;
        final AdContainer container = AdManager2.getInstance().prepareAdView(adRequest);
        // No container could be prepared, so an event is reported and the method stops.
        if (container == null) {
            adRequest.reportEvent(
                    StringDecoder.decode(new byte[]{}, 174),
                    NativeStringDecoder.decodeString(new byte[]{}, 252),
                    "", "");
            return;
        }
        if (container.getImageUrls() != null && container.getImageUrls().size() > 0) {
            // Only the first URL is loaded; any other URLs are ignored.
            String url = container.getImageUrls().get(0);
            ImageLoader.getDefault().loadImage(AdManager2.getInstance().getApplication(), url,
                    new ImageLoader.LoadCallback() {
                        @Override
                        public void onLoadSuccess(String url, Bitmap bitmap) {
                            // The bitmap is kept only when the container has no image yet, so an
                            // image set earlier wins and its recorded size is not overwritten.
                            if (bitmap != null && container.getImage() == null) {
                                container.setImage(bitmap);
                                // Sizes go into the params of the container's own request, while
                                // the log lines below use the adRequest argument.
                                AdRequest request = container.getRequest();
                                if (request != null) {
                                    HashMap<String, String> params = request.getParams();
                                    if (params != null) {
                                        // Dimensions are stored as decimal strings; for example, a
                                        // 320 by 50 bitmap adds "320" and "50".
                                        params.put(StringDecoder.decode(new byte[]{}, 109), String.valueOf(bitmap.getWidth()));
                                        params.put(NativeStringDecoder.decodeString(new byte[]{}, 235), String.valueOf(bitmap.getHeight()));
                                        String msg = StringDecoder.decode(new byte[]{}, 163) + adRequest.getType() + StringDecoder.decode(new byte[]{}, 123) + adRequest.getPlacement();
                                        AdLog.info(StringDecoder.decode(new byte[]{}, 4), msg);
                                        msg = StringDecoder.decode(new byte[]{}, 220) + bitmap.getWidth() + StringDecoder.decode(new byte[]{}, 177) + bitmap.getHeight();
                                        AdLog.info(StringDecoder.decode(new byte[]{}, 247), msg);
                                    }
                                }
                            }
                        }

                        @Override
                        public void onLoadFail(String url, String errorMessage) {
                            StringBuilder builder = new StringBuilder();
                            DecodedAppender.append(new byte[]{}, 28, builder, url);
                            // The failure message is built from the URL followed by the loader's
                            // error text.
                            String message = DecodedAppender.appendAndBuild(new byte[]{}, 71, builder, errorMessage);
                            adRequest.reportEvent(StringDecoder.decode(new byte[]{}, 118), message, "", "");
                        }
                    });
        } else if (container.getImage() != null) {
            // Reached only when there are no image URLs but a bitmap already exists, so its size
            // is recorded synchronously.
            AdRequest request = container.getRequest();
            if (request != null) {
                HashMap<String, String> params = request.getParams();
                if (params != null) {
                    params.put(StringDecoder.decode(new byte[]{}, 215), String.valueOf(container.getImage().getWidth()));
                    params.put(StringDecoder.decode(new byte[]{}, 103), String.valueOf(container.getImage().getHeight()));
                }
            }
        } else {
            // Reports only when there is no main image URL, no bitmap, and the ad type differs
            // from one specific type string.
            if (TextUtils.isEmpty(container.getMainImageUrl()) && container.getImage() == null && !TextUtils.equals(container.getAdType(), StringDecoder.decode(new byte[]{}, 195))) {
                adRequest.reportEvent(StringDecoder.decode(new byte[]{}, 123), NativeStringDecoder.decodeString(new byte[]{}, 155), "", "");
            }
        }
    }

}
