/*
 * Finds the ZIP end-of-central-directory record by reading the tail of a file and scanning
 * backwards for its signature. A match counts only if its comment-length field reaches exactly to
 * the end of the file. It returns a little-endian buffer starting at the record, together with the
 * record's absolute file offset.
 */
package com.bytedance.pangle.apk;

import android.util.Pair;

import com.m.codec.StringDecoder;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import app.crypto.strings.Base64DecryptKt;

public abstract class ZipEndLocator {

    /**
     * maxCommentLength must be between 0 and 65535. Returns null if the file is shorter than 22
     * bytes or no record matches.
     */
    public static Pair<ByteBuffer, Long> findZipEnd(RandomAccessFile file, int maxCommentLength) throws IOException {
        if (maxCommentLength < 0 || maxCommentLength > 65535)
            throw new IllegalArgumentException(StringDecoder.decodeString(new byte[]{}, 226) + maxCommentLength);

        long regionEnd = file.length();
        long regionStart = 22;

        if (regionEnd < regionStart)
            return null;

        // Read the file tail: the fixed 22-byte record plus room for the comment
        ByteBuffer footer = ByteBuffer.allocate((int) Math.min(maxCommentLength, regionEnd - regionStart) + 22);
        footer.order(ByteOrder.LITTLE_ENDIAN);

        // Example: for a 1000-byte file with maxCommentLength 65535, the buffer holds min(65535,
        // 978) + 22 = 1000 bytes, so footerStart is 0.
        long footerStart = regionEnd - footer.capacity();

        file.seek(footerStart);
        file.readFully(footer.array(), footer.arrayOffset(), footer.capacity());

        int position = findEocdOffset(footer);

        if (position == -1)
            return null;

        ((Buffer) footer).position(position);

        // The slice runs from the record to the end of the file, comment included. A slice's byte
        // order defaults to big-endian, so it is set again here.
        ByteBuffer eocd = footer.slice();
        eocd.order(ByteOrder.LITTLE_ENDIAN);

        return Pair.create(eocd, footerStart + position);
    }

    private static int findEocdOffset(ByteBuffer footer) {
        checkLittleEndian(footer);

        int footerCapacity = footer.capacity();

        if (footerCapacity < 22)
            return -1;

        // Index where a record with an empty comment would begin, which is where the scan starts.
        int maxCommentStart = footerCapacity - 22;
        int eocdOffset = maxCommentStart, firstCommentEnd = Math.min(eocdOffset, 65535);

        // Scan backwards for the end-of-central-directory signature whose comment length matches
        for (int eocdCandidate = 0; eocdCandidate <= firstCommentEnd; eocdCandidate++) {

            // eocdCandidate is the comment length being tried; the candidate record starts that
            // many bytes before maxCommentStart.
            int eocdStart = eocdOffset - eocdCandidate;

            // The constant is the ZIP end-of-central-directory signature read as a little-endian
            // int.
            if (footer.getInt(eocdStart) == 101010256) {

                int eocdCommentLength = footer.getShort(eocdStart + 20) & 0xffff;

                // Requiring the stored length to equal the distance to the end of the file rejects
                // signature bytes that happen to occur inside a comment.
                if (eocdCommentLength == eocdCandidate)
                    return eocdStart;

            }
        }
        return -1;
    }

    public static long readUnsignedInt(ByteBuffer buffer, int offset) {
        // Masking to the low 32 bits keeps values at or above 2^31 positive.
        long mask = 4294967295L;
        return buffer.getInt(offset) & mask;
    }

    public static void checkLittleEndian(ByteBuffer bytes) {
        if (bytes.order() != ByteOrder.LITTLE_ENDIAN) {
            throw new IllegalArgumentException(Base64DecryptKt.decryptBase64(new byte[]{}, 203));
        }
    }
}
