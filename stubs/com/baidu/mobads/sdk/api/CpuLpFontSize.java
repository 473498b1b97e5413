package com.baidu.mobads.sdk.api;

/** Stand-in for the Baidu CPU content SDK's landing-page font sizes (closed SDK, not served). */
public enum CpuLpFontSize {
    REGULAR, LARGE, EXTRA_LARGE
}
