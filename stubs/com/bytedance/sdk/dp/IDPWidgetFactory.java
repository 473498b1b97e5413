package com.bytedance.sdk.dp;

/** Stand-in for the DP content SDK's widget factory (closed, not served). */
public interface IDPWidgetFactory {
    IDPWidget createNewsOneTab(DPWidgetNewsParams params);

    IDPWidget createNewsTabs(DPWidgetNewsParams params);
}
