package app.deeplink.handler;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.crypto.strings.Base64DecryptKt;
import app.request.RequestInfo;

/**
 * Starts a matched route once its steps have passed: an activity is started (the session ends once
 * it is on its way), a fragment or a view is made with the request's extras and handed on as the
 * result. A route that cannot be made ends its session as not found.
 */
public class RouteStarter {
    public static void start(LoadRequest request, RequestInfo info, FragmentResult result, RouteListener handler) {
        Context context = request.getContext();
        try {
            if (info.kind == 1) {
                Intent intent = info.intent != null ? info.intent : new Intent(context, info.type);
                intent.putExtras(request.extras);
                if (!(context instanceof Activity)) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                context.startActivity(intent);
                new StartTask(request).run();
                return;
            }
            if (info.kind == 2) {
                Fragment fragment = (Fragment) info.type.getDeclaredConstructor().newInstance();
                fragment.setArguments(new Bundle(request.extras));
                result.result = fragment;
            } else if (info.kind == 3) {
                result.result = info.type.getConstructor(Context.class).newInstance(context);
            } else {
                throw new IllegalArgumentException(String.valueOf(info.kind));
            }
        } catch (ReflectiveOperationException | RuntimeException e) {
            result.status = 404;
            SessionManager.handleSessionChange(request, Base64DecryptKt.decryptBase64(new byte[]{}, 136));
            return;
        }
        new ResultPoster(request).run();
    }
}
