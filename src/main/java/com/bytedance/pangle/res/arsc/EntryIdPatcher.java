package com.bytedance.pangle.res.arsc;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/** Patches the resource ids of a binary XML file in place: its resource map and its attributes' reference values. */
public final class EntryIdPatcher {
    private static final int RES_XML_START_ELEMENT_TYPE = 0x0102;
    private static final int RES_XML_RESOURCE_MAP_TYPE = 0x0180;

    public static void patch(byte[] data, ResourceIdMapper mapper) {
        ByteBuffer buffer = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN);
        // the file's own header, then its chunks one after another
        int position = buffer.getShort(2) & 0xFFFF;
        while (position + 8 <= data.length) {
            int type = buffer.getShort(position) & 0xFFFF;
            int headerSize = buffer.getShort(position + 2) & 0xFFFF;
            int size = buffer.getInt(position + 4);
            if (size <= 0) {
                return;
            }
            if (type == RES_XML_RESOURCE_MAP_TYPE) {
                for (int at = position + headerSize; at + 4 <= position + size; at += 4) {
                    buffer.putInt(at, mapper.mapId(buffer.getInt(at)));
                }
            } else if (type == RES_XML_START_ELEMENT_TYPE) {
                int ext = position + headerSize;
                int attributeStart = buffer.getShort(ext + 8) & 0xFFFF;
                int attributeSize = buffer.getShort(ext + 10) & 0xFFFF;
                int attributeCount = buffer.getShort(ext + 12) & 0xFFFF;
                for (int n = 0; n < attributeCount; n++) {
                    // an attribute: namespace, name, raw value, then its typed value (size, 0, type, data)
                    ValuePatcher.patchValue(buffer, ext + attributeStart + n * attributeSize + 12, mapper);
                }
            }
            position += size;
        }
    }
}
