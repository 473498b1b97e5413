/*
 * Maps a byte range of an open file read-only into memory, wraps it in a ByteBuffer and hands that
 * buffer to a BufferConsumer. Offsets given to readRegion are relative to the region start fixed
 * at construction. The buffer is built through a hidden constructor chosen by API level. The
 * mapping is released as soon as the consumer returns, so the buffer is only valid during the
 * consume call.
 */
package com.bytedance.pangle.apk;

import android.os.Build;
import android.system.ErrnoException;
import android.system.Os;
import android.system.OsConstants;

import com.bytedance.pangle.util.FieldUtils;
import com.bytedance.pangle.util.SystemUtils;
import com.m.codec.StringDecoder;

import java.io.FileDescriptor;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.nio.ByteBuffer;
import java.security.DigestException;

import app.crypto.strings.Base64DecryptKt;

public final class MappedFileRegion implements RegionSource {

    private final FileDescriptor fd;
    /**
     * Absolute file offset where this region begins; readRegion adds its own offset to it.
     */
    private final long offset;
    private final long size;
    /**
     * Page size, read once per process; mmap offsets are rounded down to a multiple of it.
     */
    private static final long pageSize = Os.sysconf(OsConstants._SC_PAGESIZE);

    public MappedFileRegion(FileDescriptor fd, long offset, long size) {
        this.fd = fd;
        this.offset = offset;
        this.size = size;
    }

    @Override
    public final long getSize() {
        return size;
    }

    @Override
    public final void readRegion(BufferConsumer consumer, long offset, int size) throws IOException, DigestException {
        // mmap needs a page-aligned file offset, so map from the page start and skip the leading bytes
        long regionStart = this.offset + offset;
        // Example: pageSize 4096, this.offset 10000, offset 500 gives regionStart 10500, mmapStart
        // 8192 and regionOffset 2308, so mmapSize is 2308 + size.
        long mmapStart = regionStart / pageSize * pageSize;
        int regionOffset = (int) (regionStart - mmapStart);
        long mmapSize = regionOffset + size;
        // Zero means nothing is mapped yet; the finally block unmaps only when this is non-zero.
        long mapBase = 0;
        try {
            try {
                int mapFlags = 0;
                // The extra map flag is read by reflection from an OsConstants field; if the
                // lookup fails it stays 0 and plain MAP_SHARED is used.
                if (SystemUtils.supportsExtraMapFlag()) {
                    try {
                        Field flagField = OsConstants.class.getField(StringDecoder.decodeString(new byte[]{}, 130));
                        mapFlags = (int) FieldUtils.readField(flagField, (Object) null);
                    } catch (IllegalAccessException e1) {
                        e1.printStackTrace();
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                }
                // Maps from the page-aligned start. An ErrnoException here becomes the IOException
                // below, which reports mmapSize.
                mapBase = Os.mmap(0L, mmapSize, OsConstants.PROT_READ, OsConstants.MAP_SHARED | mapFlags, fd, mmapStart);

                // Wrap the mapped memory in a ByteBuffer through a hidden constructor
                ByteBuffer byteBuffer = null;
                // On API 24 to 28 the five-argument constructor takes capacity first, then the
                // address; the address is mapBase + regionOffset, so the buffer's first byte is
                // the requested one.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
                    try {
                        Class<?> bufferClass = Class.forName(Base64DecryptKt.decryptBase64(
                                new byte[]{43, 112, 118, 118, 103, 54, 88, 49, 106, 107, 112, 69, 98, 68, 102, 99, 56, 100, 106, 79, 71, 43, 73, 79, 121, 101, 53, 84, 73, 55, 99, 82, 81, 119, 61, 61, 10},
                                50));
                        Class<?>[] constructorTypes = new Class[]{int.class, long.class, FileDescriptor.class, Runnable.class, boolean.class};
                        Constructor<?> constructor = bufferClass.getConstructor(constructorTypes);
                        if (constructor == null) {
                            constructor = bufferClass.getDeclaredConstructor(constructorTypes);
                        }
                        if (constructor != null) {
                            constructor.setAccessible(true);
                            byteBuffer = (ByteBuffer) constructor.newInstance(size, mapBase + regionOffset, fd, null, true);
                        }
                    } catch (ClassNotFoundException e) {
                        e.printStackTrace();
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    } catch (InstantiationException e) {
                        e.printStackTrace();
                    } catch (InvocationTargetException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        // If any reflective step fails, the exception is printed and byteBuffer
                        // stays null, and that null is what the consumer receives.
                        e.printStackTrace();
                    }
                } else {
                    // (long address, int capacity)
                    try {
                        // On other API levels a two-argument constructor taking address then
                        // capacity is used, with the same address and size.
                        Class<?> bufferClass = Class.forName(Base64DecryptKt.decryptBase64(new byte[]{}, 94));
                        Constructor<?> constructor = bufferClass.getDeclaredConstructor(long.class, int.class);
                        if (constructor != null) {
                            constructor.setAccessible(true);
                            byteBuffer = (ByteBuffer) constructor.newInstance(mapBase + regionOffset, size);
                        }
                    } catch (ClassNotFoundException e) {
                        e.printStackTrace();
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    } catch (InstantiationException e) {
                        e.printStackTrace();
                    } catch (InvocationTargetException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // The consumer must finish with the buffer inside this call, because the memory is
                // unmapped in the finally block right after.
                consumer.consume(byteBuffer);
            } catch (ErrnoException e) {
                throw new IOException(StringDecoder.decodeString(new byte[]{}, 131) + mmapSize + Base64DecryptKt.decryptBase64(new byte[]{}, 114), e);
            }
        } finally {
            if (mapBase != 0) {
                try {
                    // Unmaps the full page-aligned length. Errors are ignored so they cannot
                    // replace an exception thrown by the consumer.
                    Os.munmap(mapBase, mmapSize);
                } catch (ErrnoException ignored) {
                }
            }
        }
    }

}
