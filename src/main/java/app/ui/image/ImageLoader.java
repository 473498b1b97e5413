/*
 * Declares the image-loading contract: three methods put a model into an ImageView with a target
 * width, height, placeholder and error resource, and three fetch a Bitmap for a Context, reporting
 * a Resource<Bitmap> through a ResultCallback. Each returns a boolean whose meaning is left to the
 * implementation.
 */
package app.ui.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import app.state.Resource;
import app.state.ResultCallback;

public interface ImageLoader {

    boolean loadImage(ImageView into,
                      Object model,
                      int width,
                      int height,
                      int placeholderResId,
                      int errorResId);

    boolean loadThumb(ImageView into,
                      Object model,
                      int width,
                      int height,
                      int placeholderResId,
                      int errorResId);

    /**
     * Takes the loadImage parameters plus an int flags value, whose bits only the implementation
     * interprets.
     */
    boolean loadInto(ImageView into,
                     Object model,
                     int width,
                     int height,
                     int placeholderResId,
                     int errorResId,
                     int flags);

    boolean fetchBitmap(Context context,
                        Object model,
                        int width,
                        int height,
                        ResultCallback<Resource<Bitmap>> callback);

    /**
     * Adds an int quality after width and height; its accepted range is set by the implementation.
     */
    boolean fetchBitmapScaled(Context context,
                              Object model,
                              int width,
                              int height,
                              int quality,
                              ResultCallback<Resource<Bitmap>> callback);

    boolean fetchBitmapAsync(Context context,
                             Object model,
                             int width,
                             int height,
                             ResultCallback<Resource<Bitmap>> callback);
}
