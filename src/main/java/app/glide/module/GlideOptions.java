package app.glide.module;

import androidx.annotation.NonNull;

import com.bumptech.glide.request.RequestOptions;

/** The app's own request options (what Glide's annotation processor would generate): GlideRequests wraps other options in one. */
public final class GlideOptions extends RequestOptions {

    @NonNull
    public RequestOptions wrap(@NonNull RequestOptions options) {
        return apply(options);
    }
}
