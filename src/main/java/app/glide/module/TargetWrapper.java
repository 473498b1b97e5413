package app.glide.module;

import androidx.annotation.NonNull;

import com.bumptech.glide.request.RequestOptions;

/** The app's own request options (what Glide's annotation processor would generate): AdConfig wraps other options in one. */
public final class TargetWrapper extends RequestOptions {

    @NonNull
    public RequestOptions wrap(@NonNull RequestOptions options) {
        return apply(options);
    }
}
