/*
 * Sends image loads to the default loader in app.image.cache.loader and relays its success or
 * failure callbacks unchanged to the caller's ImageLoadListener. Every load method ends in the
 * same loader call; loadImage passes a type of 2 through loadImageWithType. Callbacks run on
 * whatever thread the cache loader uses to report them.
 */
package app.image;

import android.content.Context;
import android.graphics.Bitmap;

import app.crypto.strings.StringDecoder;

import app.display.singleton.SingletonBase;

public class ImageLoader extends SingletonBase {
    private static final String keyPrefix = StringDecoder.decode(new byte[]{}, 41);
    
    public static ImageLoader getImageLoader() {
        return (ImageLoader)SingletonBase.getInstance(ImageLoader.class);
    }
    
    public void loadImage(final Context context, final String s, final ImageLoadListener imageLoadListener) {
        this.loadImageWithType(context, s, 2, imageLoadListener);
    }
    
    public void loadImageWithCallback(final Context context, final String s, final ImageLoadListener imageLoadListener) {
        // The anonymous adapter converts the loader's callback type to this class's listener. A
        // null listener throws NullPointerException only when a callback fires, not at call time.
        app.image.cache.loader.ImageLoader.getDefault().load(context, s, new app.image.cache.loader.ImageLoader.LoadCallback() {
            @Override
            public void onLoadFail(final String s, final String s2) {
                imageLoadListener.onLoadFail(s, s2);
            }
            
            @Override
            public void onLoadSuccess(final String s, final Bitmap bitmap) {
                imageLoadListener.onLoadSuccess(s, bitmap);
            }
        });
    }
    
    public void loadImageWithType(final Context context, final String s, final int n, final ImageLoadListener imageLoadListener) {
        app.image.cache.loader.ImageLoader.getDefault().load(context, s, new app.image.cache.loader.ImageLoader.LoadCallback() {
            @Override
            public void onLoadFail(final String s, final String s2) {
                imageLoadListener.onLoadFail(s, s2);
            }
            
            @Override
            public void onLoadSuccess(final String s, final Bitmap bitmap) {
                imageLoadListener.onLoadSuccess(s, bitmap);
            }
        });
    }
    
    /**
     * Callback pair that receives the loader's reported values unchanged, in the same order.
     */
    public interface ImageLoadListener
    {
        void onLoadFail(final String p0, final String p1);
        
        void onLoadSuccess(final String p0, final Bitmap p1);
    }
}
