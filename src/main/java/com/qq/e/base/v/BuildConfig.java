package com.qq.e.base.v;

import com.m.codec.NativeStringDecoder;

import app.crypto.strings.Base64DecryptKt;

public final class BuildConfig {
    public static final String BUILD_TYPE = Base64DecryptKt.decryptBase64(new byte[]{}, 165);

    public static final boolean DEBUG = false;


    public static final String LIBRARY_PACKAGE_NAME = NativeStringDecoder.decodeString(new byte[]{}, 90);
}
