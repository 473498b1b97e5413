/*
 * Walks a resource table held as little-endian bytes and passes each id it finds in the entries
 * through the mapper, writing the result back into the same array. rewrite starts after the table
 * header and walks chunks up to the table's own size, descending into package chunks. The entries
 * of each type chunk are then patched. The array must hold the whole table, since every offset is
 * read straight from it.
 */
package com.bytedance.pangle.res.arsc;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/** Rewrites the resource ids in a resource table (resources.arsc) in place: each entry's reference values, style parents and attribute names. */
public final class EntryIdRewriter {
    private static final int RES_TABLE_PACKAGE_TYPE = 0x0200;
    private static final int RES_TABLE_TYPE_TYPE = 0x0201;
    private static final int FLAG_SPARSE = 0x01;
    private static final int FLAG_COMPLEX = 0x0001;
    private static final int NO_ENTRY = 0xFFFFFFFF;

    private final ByteBuffer buffer;
    private final ResourceIdMapper mapper;

    public EntryIdRewriter(byte[] data, ResourceIdMapper mapper) {
        this.buffer = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN);
        this.mapper = mapper;
    }

    public void rewrite() {
        // the table's header, then its string pool and packages
        walk(buffer.getShort(2) & 0xFFFF, buffer.getInt(4));
    }

    private void walk(int position, int end) {
        while (position + 8 <= end) {
            int type = buffer.getShort(position) & 0xFFFF;
            int headerSize = buffer.getShort(position + 2) & 0xFFFF;
            int size = buffer.getInt(position + 4);
            // A size of zero or less would never move position forward, so the walk stops there.
            if (size <= 0) {
                return;
            }
            if (type == RES_TABLE_PACKAGE_TYPE) {
                walk(position + headerSize, position + size);
            } else if (type == RES_TABLE_TYPE_TYPE) {
                rewriteType(position, headerSize);
            }
            position += size;
        }
    }

    private void rewriteType(int chunk, int headerSize) {
        // Byte 9 of the type chunk holds its flags; with the sparse flag set, the offset table
        // holds index and offset pairs rather than plain offsets.
        boolean sparse = (buffer.get(chunk + 9) & FLAG_SPARSE) != 0;
        int entryCount = buffer.getInt(chunk + 12);
        int entriesStart = chunk + buffer.getInt(chunk + 16);
        for (int n = 0; n < entryCount; n++) {
            int offset = buffer.getInt(chunk + headerSize + n * 4);
            if (sparse) {
                // A sparse slot keeps the entry's offset divided by four in its upper 16 bits; for
                // example, 0x00030005 gives an offset of 12.
                offset = ((offset >>> 16) & 0xFFFF) * 4;
            } else if (offset == NO_ENTRY) {
                // Only dense tables mark absent entries with all ones.
                continue;
            }
            rewriteEntry(entriesStart + offset);
        }
    }

    private void rewriteEntry(int entry) {
        int size = buffer.getShort(entry) & 0xFFFF;
        int flags = buffer.getShort(entry + 2) & 0xFFFF;
        if ((flags & FLAG_COMPLEX) == 0) {
            ValuePatcher.patchValue(buffer, entry + size, mapper);
            return;
        }
        // a map entry: its parent, then count maps of an attribute name and a value
        ValuePatcher.patchId(buffer, entry + 8, mapper);
        int count = buffer.getInt(entry + 12);
        for (int n = 0, map = entry + size; n < count; n++, map += 12) {
            ValuePatcher.patchId(buffer, map, mapper);
            ValuePatcher.patchValue(buffer, map + 4, mapper);
        }
    }
}
