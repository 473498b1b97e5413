package com.bytedance.pangle.util.zip.model;

/** One entry of a zip's central directory, with its local header's extra length. */
public final class CentralDirectoryEntry {
    public String name;
    public int method;
    public long crc;
    public long compressedSize;
    public long size;
    public int nameLength;
    public int extraLength;
    public int localExtraLength;
    public long localHeaderOffset;

    /** The local header's length: its fixed 30 bytes, the name and the extra field. */
    public long getHeaderLength() {
        return 30 + nameLength + localExtraLength;
    }

    public long getDataLength() {
        return compressedSize;
    }

    /** The local record's length: header and stored data. */
    public long getRecordLength() {
        return getHeaderLength() + getDataLength();
    }
}
