package com.bytedance.pangle.apk;

import java.nio.ByteBuffer;
import java.security.DigestException;

/** Takes the bytes of a region as they are read (a digest over an APK's part). */
public interface BufferConsumer {
    void consume(ByteBuffer buffer) throws DigestException;
}
