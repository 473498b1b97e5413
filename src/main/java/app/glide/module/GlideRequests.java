/*
 * Subclass of Glide's RequestManager that hands out request builders and manager settings with
 * narrowed return types, so chained calls keep their concrete types. Every method passes straight
 * to the superclass and returns its result with a cast. The only added logic is in
 * setRequestOptions, which wraps any plain RequestOptions in a GlideOptions before the superclass
 * stores it. Defaults set through setDefaultRequestOptions pass through that same override.
 */
package app.glide.module;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import java.io.File;
import java.net.URL;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

public class GlideRequests extends RequestManager {

    /**
     * All four arguments go unchanged to RequestManager, which ties starting, pausing and clearing
     * of this manager's requests to the given lifecycle.
     */
    public GlideRequests(@NonNull Glide glide, @NonNull Lifecycle lifecycle, @NonNull RequestManagerTreeNode treeNode, @NonNull Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    // Options that are not already a GlideOptions are wrapped in one before being applied.
    @Override
    public void setRequestOptions(@NonNull RequestOptions requestOptions) {
        // Options that are already a GlideOptions go through unchanged, so they are never wrapped
        // a second time.
        if (requestOptions instanceof GlideOptions) {
            super.setRequestOptions(requestOptions);
        } else {
            // A new GlideOptions is made on each call that needs wrapping, and the plain options
            // are wrapped onto that instance.
            GlideOptions glideOptions = new GlideOptions();
            super.setRequestOptions(glideOptions.wrap(requestOptions));
        }
    }

    @Override
    @CheckResult
    @NonNull
    public RequestBuilder<File> downloadOnly() {
        // downloadOnly builds on as(File.class), so the builder is a RequestBuilder<File>
        // that carries the download-only options.
        return (RequestBuilder<File>) super.downloadOnly();
    }

    @Override
    @CheckResult
    @NonNull
    public RequestBuilder<File> download(@Nullable Object object) {
        // The model is set on the download-only builder from downloadOnly(), so the request yields
        // a File rather than a decoded image.
        return (RequestBuilder<File>) super.download(object);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestBuilder<Drawable> load(@Nullable Object object) {
        // Each load overload goes through asDrawable() and then sets the model, so the result is
        // always a RequestBuilder<Drawable>.
        return (RequestBuilder<Drawable>) super.load(object);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestBuilder<Drawable> load(@Nullable String string) {
        return (RequestBuilder<Drawable>) super.load(string);
    }

    /**
     * Only the cast differs from the superclass version, which carries the same deprecation.
     */
    @Override
    @Deprecated
    @CheckResult
    public RequestBuilder<Drawable> load(@Nullable URL url) {
        return (RequestBuilder<Drawable>) super.load(url);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestBuilder<Drawable> load(@Nullable Uri uri) {
        return (RequestBuilder<Drawable>) super.load(uri);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestBuilder<Drawable> load(@Nullable File file) {
        return (RequestBuilder<Drawable>) super.load(file);
    }

    /**
     * Both resource annotations apply because the id may name a raw resource or a drawable, and
     * either is loaded through the same Drawable builder.
     */
    @Override
    @CheckResult
    @NonNull
    public RequestBuilder<Drawable> load(@RawRes @DrawableRes @Nullable Integer resourceId) {
        return (RequestBuilder<Drawable>) super.load(resourceId);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestBuilder<Drawable> load(@Nullable byte[] model) {
        return (RequestBuilder<Drawable>) super.load(model);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestBuilder<Drawable> load(@Nullable Bitmap bitmap) {
        return (RequestBuilder<Drawable>) super.load(bitmap);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestBuilder<Drawable> load(@Nullable Drawable drawable) {
        return (RequestBuilder<Drawable>) super.load(drawable);
    }

    @Override
    @NonNull
    public synchronized GlideRequests setDefaultRequestOptions(@NonNull RequestOptions requestOptions) {
        // The superclass returns this, so the cast cannot fail and keeps chained calls typed as
        // GlideRequests.
        return (GlideRequests) super.setDefaultRequestOptions(requestOptions);
    }

    /**
     * Unlike setDefaultRequestOptions, which replaces the defaults through setRequestOptions, this
     * merges the given options into the defaults already held.
     */
    @Override
    @NonNull
    public synchronized GlideRequests applyDefaultRequestOptions(@NonNull RequestOptions requestOptions) {
        return (GlideRequests) super.applyDefaultRequestOptions(requestOptions);
    }

    @Override
    @NonNull
    public GlideRequests addDefaultRequestListener(RequestListener<Object> listener) {
        // The listener joins the defaults, so it is attached to requests this manager builds after
        // this call, not to ones already built.
        return (GlideRequests) super.addDefaultRequestListener(listener);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestBuilder<Bitmap> asBitmap() {
        // Builds on as(Bitmap.class), so the result decodes to a Bitmap instead of the Drawable
        // used by the load overloads.
        return (RequestBuilder<Bitmap>) super.asBitmap();
    }

    @Override
    @CheckResult
    @NonNull
    public RequestBuilder<File> asFile() {
        // Builds on as(File.class), so the result is a File, as with downloadOnly.
        return (RequestBuilder<File>) super.asFile();
    }

    @Override
    @CheckResult
    @NonNull
    public <ResourceType> RequestBuilder<ResourceType> as(@NonNull Class<ResourceType> resourceType) {
        // Every other as*, load and download method here reaches the superclass, which builds its
        // builder through as().
        return super.as(resourceType);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestBuilder<Drawable> asDrawable() {
        // This is the builder every load overload starts from, so its result type matches theirs.
        return (RequestBuilder<Drawable>) super.asDrawable();
    }

    @Override
    @CheckResult
    @NonNull
    public RequestBuilder<GifDrawable> asGif() {
        // Builds on as(GifDrawable.class), so the result is decoded only as an animated GIF.
        return (RequestBuilder<GifDrawable>) super.asGif();
    }
}
