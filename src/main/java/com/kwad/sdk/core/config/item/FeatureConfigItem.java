package com.kwad.sdk.core.config.item;

/** A setting that carries its own key (not in the code here), as ResourceConfigItem does. */
public class FeatureConfigItem {
}
