package com.bytedance.pangle.util.zip.model;

/** A zip's end-of-central-directory record: the entry count and where the directory starts. */
public final class EndOfCentralDirectory {
    public int entryCount;
    public long centralDirectoryOffset;
}
