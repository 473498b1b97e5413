package app.sdk.proto.values.common.defaults;

import com.bykv.vk.openvk.api.proto.ValueSet;

/** The values of an express listener's bridge that holds none (the empty value set). */
public final class AdOpenListener {
    public static final ValueSet DEFAULT_VALUES = app.bridge.core.value.set.common.AdOpenListener.EMPTY;

    private AdOpenListener() {
    }
}
