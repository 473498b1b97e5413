package com.bytedance.pangle.apk;

import java.io.IOException;
import java.security.DigestException;

/** A region of a file (an APK's part) that hands its bytes to a consumer, a piece at a time. */
public interface RegionSource {
    long getSize();

    void readRegion(BufferConsumer consumer, long offset, int size) throws IOException, DigestException;
}
