package app.deeplink.handler;

import android.os.Bundle;

/** Base of a request: the extras that travel with it. */
public class RequestBase<T> {
    public Bundle extras = new Bundle();
}
