package app.request;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

/**
 * What the router knows of a route or of a request step: its kind (1 activity, 2 fragment, 3 view,
 * 4 handler), the scheme, host and path that it answers, its target, the steps (by class or name)
 * that a request passes before it, its priority and how it is loaded.
 */
public class RequestInfo {
    public int kind;
    public String scheme;
    public String host;
    public String path;
    public Class<?> type;
    public Intent intent;
    public Class[] classes;
    public String[] names;
    public boolean verbose;
    public int priority;
    public int loadMode;

    public RequestInfo() {
    }

    public RequestInfo(int kind) {
        this.kind = kind;
    }

    /** A route of the given kind to the given target at the scheme, host and path of the key. */
    public static RequestInfo build(int kind, Class<?> type, String scheme, String host, String path) {
        RequestInfo info = new RequestInfo(kind);
        info.type = type;
        info.scheme = scheme;
        info.host = host;
        info.path = path;
        return info;
    }

    public String label() {
        return scheme + "://" + host + path + " -> " + (type != null ? type.getName() : intent);
    }

    /** Whether a part (0 scheme, 1 host, 2 path) of a request's uri is the one, or matches the pattern, of the route. */
    public boolean matches(int part, String pattern, String value, Bundle extras) {
        if (TextUtils.isEmpty(pattern)) {
            return TextUtils.isEmpty(value);
        }
        return value != null && (pattern.equals(value) || value.matches(pattern));
    }
}
