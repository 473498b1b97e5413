package app.bridge.core.value.set.common;

import com.bykv.vk.openvk.api.proto.ValueSet;

/** The values of a listener's bridge that holds none: each value is its type's default. */
public final class AdOpenListener {
    public static final ValueSet EMPTY = new ValueSet() {
        @Override
        public int intValue(int index) {
            return 0;
        }

        @Override
        public long longValue(int index) {
            return 0L;
        }

        @Override
        public float floatValue(int index) {
            return 0f;
        }

        @Override
        public boolean booleanValue(int index) {
            return false;
        }

        @Override
        public <T> T objectValue(int index, Class<T> type) {
            return null;
        }
    };

    private AdOpenListener() {
    }
}
