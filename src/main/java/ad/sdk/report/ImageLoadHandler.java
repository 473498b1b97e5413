/*
 * Receives the banner image loaded in onADLoaded and stores its height-to-width ratio in the
 * shared renderer. For example, 1080×608 gives about 0.563. A null bitmap or zero width is ignored
 * so that no infinite or NaN ratio is stored. A failed load leaves the ratio at its previous
 * value.
 */
package ad.sdk.report;

import android.graphics.Bitmap;

import app.image.cache.loader.ImageLoader;

class ImageLoadHandler implements ImageLoader.LoadCallback {
    private final AdLoadListener loadListener;

    ImageLoadHandler(AdLoadListener loadListener) {
        this.loadListener = loadListener;
    }

    @Override
    public void onLoadSuccess(String url, Bitmap bitmap) {
        if (bitmap == null || bitmap.getWidth() == 0) {
            return;
        }

        NativeAdRenderer.setAspectRatio(this.loadListener.renderer, (float) bitmap.getHeight() / (float) bitmap.getWidth());

    }

    @Override
    public void onLoadFail(String url, String error) {

    }
}
