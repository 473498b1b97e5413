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
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

public class AdConfig extends RequestManager {

    public AdConfig(@NonNull Glide glide, @NonNull Lifecycle lifecycle, @NonNull RequestManagerTreeNode treeNode, @NonNull Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    // Options that are not already a TargetWrapper are wrapped in one before being applied.
    @Override
    public void setRequestOptions(@NonNull RequestOptions requestOptions) {
        // Options that are already a TargetWrapper go through unchanged, so they are never wrapped
        // a second time.
        if (requestOptions instanceof TargetWrapper) {
            super.setRequestOptions(requestOptions);
        } else {
            TargetWrapper targetWrapper = new TargetWrapper();
            super.setRequestOptions(targetWrapper.wrap(requestOptions));
        }
    }

    @Override
    @CheckResult
    @NonNull
    public DrawableRequestBuilder<File> downloadOnly() {
        // downloadOnly builds on as(File.class), so the builder is a DrawableRequestBuilder<File>
        // that carries the download-only options.
        return (DrawableRequestBuilder<File>) super.downloadOnly();
    }

    @Override
    @CheckResult
    @NonNull
    public DrawableRequestBuilder<File> download(@Nullable Object object) {
        return (DrawableRequestBuilder<File>) super.download(object);
    }

    @Override
    @CheckResult
    @NonNull
    public DrawableRequestBuilder<Drawable> load(@Nullable Object object) {
        // Each load overload goes through asDrawable() and then sets the model, so the result is
        // always a DrawableRequestBuilder<Drawable>.
        return (DrawableRequestBuilder<Drawable>) super.load(object);
    }

    @Override
    @CheckResult
    @NonNull
    public DrawableRequestBuilder<Drawable> load(@Nullable String string) {
        return (DrawableRequestBuilder<Drawable>) super.load(string);
    }

    @Override
    @Deprecated
    @CheckResult
    public DrawableRequestBuilder<Drawable> load(@Nullable URL url) {
        return (DrawableRequestBuilder<Drawable>) super.load(url);
    }

    @Override
    @CheckResult
    @NonNull
    public DrawableRequestBuilder<Drawable> load(@Nullable Uri uri) {
        return (DrawableRequestBuilder<Drawable>) super.load(uri);
    }

    @Override
    @CheckResult
    @NonNull
    public DrawableRequestBuilder<Drawable> load(@Nullable File file) {
        return (DrawableRequestBuilder<Drawable>) super.load(file);
    }

    @Override
    @CheckResult
    @NonNull
    public DrawableRequestBuilder<Drawable> load(@RawRes @DrawableRes @Nullable Integer resourceId) {
        return (DrawableRequestBuilder<Drawable>) super.load(resourceId);
    }

    @Override
    @CheckResult
    @NonNull
    public DrawableRequestBuilder<Drawable> load(@Nullable byte[] model) {
        return (DrawableRequestBuilder<Drawable>) super.load(model);
    }

    @Override
    @CheckResult
    @NonNull
    public DrawableRequestBuilder<Drawable> load(@Nullable Bitmap bitmap) {
        return (DrawableRequestBuilder<Drawable>) super.load(bitmap);
    }

    @Override
    @CheckResult
    @NonNull
    public DrawableRequestBuilder<Drawable> load(@Nullable Drawable drawable) {
        return (DrawableRequestBuilder<Drawable>) super.load(drawable);
    }

    @Override
    @NonNull
    public synchronized AdConfig setDefaultRequestOptions(@NonNull RequestOptions requestOptions) {
        // The superclass returns this, so the cast cannot fail and keeps chained calls typed as
        // AdConfig.
        return (AdConfig) super.setDefaultRequestOptions(requestOptions);
    }

    @Override
    @NonNull
    public synchronized AdConfig applyDefaultRequestOptions(@NonNull RequestOptions requestOptions) {
        return (AdConfig) super.applyDefaultRequestOptions(requestOptions);
    }

    @Override
    @NonNull
    public AdConfig addDefaultRequestListener(RequestListener<Object> listener) {
        // Like the option setters, this returns the same instance so that listener and option
        // calls can be chained.
        return (AdConfig) super.addDefaultRequestListener(listener);
    }

    @Override
    @CheckResult
    @NonNull
    public DrawableRequestBuilder<Bitmap> asBitmap() {
        // asBitmap and asGif also reach as() with their own resource class and add their decode
        // options on top.
        return (DrawableRequestBuilder<Bitmap>) super.asBitmap();
    }

    @Override
    @CheckResult
    @NonNull
    public DrawableRequestBuilder<File> asFile() {
        return (DrawableRequestBuilder<File>) super.asFile();
    }

    @Override
    @CheckResult
    @NonNull
    public <ResourceType> DrawableRequestBuilder<ResourceType> as(@NonNull Class<ResourceType> resourceType) {
        // Every other as*, load and download method here reaches the superclass, which builds its
        // builder through as(); returning DrawableRequestBuilder here is what lets their casts
        // succeed, so changing this return type makes all of them fail with ClassCastException.
        return new DrawableRequestBuilder<ResourceType>(glide, this, resourceType, context);
    }

    @Override
    @CheckResult
    @NonNull
    public DrawableRequestBuilder<Drawable> asDrawable() {
        return (DrawableRequestBuilder<Drawable>) super.asDrawable();
    }

    @Override
    @CheckResult
    @NonNull
    public DrawableRequestBuilder<GifDrawable> asGif() {
        return (DrawableRequestBuilder<GifDrawable>) super.asGif();
    }
}
