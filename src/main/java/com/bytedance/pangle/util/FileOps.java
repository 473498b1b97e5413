package com.bytedance.pangle.util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.ReadableByteChannel;
import java.nio.channels.WritableByteChannel;

/** File helpers of the plug-in framework's resource patcher. */
public final class FileOps {
    public static void copy(ReadableByteChannel in, WritableByteChannel out) throws IOException {
        ByteBuffer buffer = ByteBuffer.allocate(8192);
        while (in.read(buffer) != -1) {
            buffer.flip();
            while (buffer.hasRemaining()) {
                out.write(buffer);
            }
            buffer.clear();
        }
    }

    /** Writes the JSON text to the file; false, with the reason added to sb, where it can't. */
    public static boolean writeJson(String json, File file, StringBuilder sb) {
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            out.write(json.getBytes("UTF-8"));
            return true;
        } catch (IOException e) {
            sb.append(e.getMessage());
            return false;
        } finally {
            IoUtils.closeQuietly(out);
        }
    }
}
