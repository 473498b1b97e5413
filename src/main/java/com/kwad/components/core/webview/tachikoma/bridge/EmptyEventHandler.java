/*
 * Adds only a fixed bridge key to JsEventHandler; subclasses keep that key because getKey is
 * final.
 */
package com.kwad.components.core.webview.tachikoma.bridge;

import androidx.annotation.NonNull;

import app.crypto.strings.Base64DecryptKt;

public class EmptyEventHandler extends JsEventHandler {
    @Override
    @NonNull
    public final String getKey() {
        return Base64DecryptKt.decryptBase64(new byte[]{}, 184);
    }
}
