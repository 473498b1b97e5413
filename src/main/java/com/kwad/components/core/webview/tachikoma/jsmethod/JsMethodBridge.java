/*
 * Adapts a ComponentFunction call into a typed callback. If the first argument is a String, it is
 * parsed as JSON into JsHandlerParams and passed to the abstract handleParams. call always returns
 * null, and any Throwable, including one from handleParams, is logged and swallowed.
 */
package com.kwad.components.core.webview.tachikoma.jsmethod;

import androidx.annotation.Nullable;

import com.kwad.components.core.webview.jshandler.JsHandlerResultHolder;
import com.kwad.sdk.components.ComponentFunction;
import com.kwad.sdk.core.logger.Log2;
import com.m.codec.NativeStringDecoder;

import org.json.JSONObject;

public abstract class JsMethodBridge implements ComponentFunction {
    public abstract void handleParams(JsHandlerResultHolder.JsHandlerParams jsHandlerParams);

    @Override
    public final Object call(@Nullable Object... args) {
        try {
            // Default payload, replaced by the first argument when it is a string.
            String json = NativeStringDecoder.decodeString(new byte[]{98}, 97);
            // Null or empty args, or a first argument that is not a String, keep the default;
            // arguments after the first are ignored.
            if (args != null && args.length > 0 && (args[0] instanceof String)) {
                json = (String) args[0];
            }
            JsHandlerResultHolder.JsHandlerParams jsHandlerParams = new JsHandlerResultHolder.JsHandlerParams();
            jsHandlerParams.parseJson(new JSONObject(json));
            handleParams(jsHandlerParams);
            return null;
        } catch (Throwable t) {
            Log2.printStackTraceOnly(t);
            return null;
        }
    }
}
