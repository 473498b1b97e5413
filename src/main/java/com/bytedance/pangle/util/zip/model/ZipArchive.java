package com.bytedance.pangle.util.zip.model;

import com.bytedance.pangle.util.zip2.LittleEndianIo;

import java.io.File;

/** A zip file as read: its central directory and end record, and the little-endian reader of its numbers. */
public final class ZipArchive {
    public final File file;
    public final LittleEndianIo io = new LittleEndianIo();
    public ZipDirectory directory;
    public EndOfCentralDirectory endOfCentralDirectory;

    public ZipArchive(String path) {
        this.file = new File(path);
    }
}
