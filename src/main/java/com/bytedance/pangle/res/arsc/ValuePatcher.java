package com.bytedance.pangle.res.arsc;

import java.nio.ByteBuffer;

/** Maps the id of a typed resource value (size, 0, type, data) that refers to a resource or an attribute. */
final class ValuePatcher {
    private static final int TYPE_REFERENCE = 0x01;
    private static final int TYPE_ATTRIBUTE = 0x02;
    private static final int TYPE_DYNAMIC_REFERENCE = 0x07;
    private static final int TYPE_DYNAMIC_ATTRIBUTE = 0x08;

    static void patchValue(ByteBuffer buffer, int value, ResourceIdMapper mapper) {
        int dataType = buffer.get(value + 3) & 0xFF;
        if (dataType == TYPE_REFERENCE || dataType == TYPE_ATTRIBUTE
                || dataType == TYPE_DYNAMIC_REFERENCE || dataType == TYPE_DYNAMIC_ATTRIBUTE) {
            patchId(buffer, value + 4, mapper);
        }
    }

    static void patchId(ByteBuffer buffer, int at, ResourceIdMapper mapper) {
        int id = buffer.getInt(at);
        if (id != 0) {
            buffer.putInt(at, mapper.mapId(id));
        }
    }
}
