/*
 * Static entry points that return the application context, an instance factory for a class, or a
 * load request for a URI string.
 */
package app.loader;

import android.app.Application;
import android.net.Uri;

import androidx.annotation.NonNull;

import app.crypto.strings.Base64DecryptKt;
import app.deeplink.handler.LoadRequest;
import app.loader.factory.InstanceFactory;
import app.util.AppInfo;

public class LoaderFacade {
    public static Application getContext() {
        return AppInfo.application;
    }

    @NonNull
    public static <T> InstanceFactory<T> create(Class<T> clazz) {
        // A null class fails at once with a RuntimeException instead of building a factory.
        if (clazz == null) {
            throw new RuntimeException(Base64DecryptKt.decrypt(new byte[]{}, 63));
        }
        return new InstanceFactory<>(clazz);
    }

    @NonNull
    public static LoadRequest load(String uriString) {
        // A null string yields a request for Uri.EMPTY instead of failing.
        Uri uri = uriString != null ? Uri.parse(uriString) : Uri.EMPTY;
        return new LoadRequest(uri);
    }
}
