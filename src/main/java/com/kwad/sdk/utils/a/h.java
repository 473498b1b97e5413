/*
 * File helpers for reading a whole file into a byte array, writing bytes through a temporary
 * sibling file that is then renamed over the target, creating a file with its parent directories,
 * and deleting a directory tree. The file also offers a binary search over an int array of pairs,
 * an integer read by reflection with a fallback, and a random 32-character hex string. ag sizes
 * its buffer from the file length and fills it through a, which loops until the count is read. The
 * write path uses af to create the temporary file. Most errors are swallowed and reported as false
 * or ignored.
 */
package com.kwad.sdk.utils.a;

import static app.crypto.strings.Base64DecryptKt.decryptBase64;
import static com.m.codec.NativeStringDecoder.decodeString;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.security.SecureRandom;

public final class h {
  /**
   * Children are deleted before their directory because delete fails on a non-empty directory;
   * failures are ignored.
   */
  private static void ah(File file) {
    if (file.isDirectory()) {
      File[] children = file.listFiles();
      if (children != null) {
        for (File child : children) {
          ah(child);
        }
      }
    }
    file.delete();
  }

  public static void closeQuietly(Closeable closeable) {
    if (closeable != null) {
      try {
        closeable.close();
      } catch (Exception ignored) {
      }
    }
  }

  /**
   * Returns true if a regular file already exists there, otherwise creates missing parent
   * directories and then the file; a path without a parent yields false.
   */
  public static boolean af(File file) throws IOException {
    if (file.isFile()) {
      return true;
    }
    File parent = file.getParentFile();
    return parent != null && (parent.isDirectory() || parent.mkdirs()) && file.createNewFile();
  }

  /**
   * Any exception is swallowed, so callers get no signal of a partial delete.
   */
  public static void h(File file) {
    try {
      if (file.exists()) {
        h.ah(file);
      }
    } catch (Exception ignored) {
    }
  }

  public static void a(File file, byte[] bytes, int size) throws IOException {
    RandomAccessFile raf = new RandomAccessFile(file, decryptBase64(new byte[]{}, 204));
    try {
      int offset = 0;
      // read may return fewer bytes than asked, so this accumulates until size bytes are in or
      // read returns -1; a shorter file leaves the rest of the buffer as it was.
      while (offset < size) {
        int bytesRead = raf.read(bytes, offset, size - offset);
        if (bytesRead < 0) {
          break;
        }
        offset += bytesRead;
      }
    } finally {
      closeQuietly(raf);
    }
  }

  public static byte[] ag(File file) throws IOException {
    if (!file.isFile()) {
      return null;
    }
    long fileSize = file.length();
    // Rejects any length that needs more than 32 bits, with the path appended to the message.
    if ((fileSize >> 32) != 0) {
      throw new IllegalArgumentException(decryptBase64(new byte[]{}, 242)
          + file.getPath());
    }
    byte[] bytes = new byte[(int) fileSize];
    a(file, bytes, (int) fileSize);
    return bytes;
  }

  // Writes to a temporary sibling file first, then renames it over the target.
  public static boolean a(File file, byte[] bytes) {
    try {
      File tempFile = new File(file.getParent(), file.getName() + decodeString(new byte[]{}, 65));
      if (!af(tempFile)) {
        return false;
      }
      RandomAccessFile out = new RandomAccessFile(tempFile, decryptBase64(new byte[]{}, 194));
      try {
        // setLength drops leftover bytes from an older, longer temporary file.
        out.setLength(bytes.length);
        out.write(bytes);
      } finally {
        closeQuietly(out);
      }
      // The target is removed first since renaming onto an existing file may fail; if deletion
      // fails, this returns false and the temporary file stays.
      if (!file.exists() || file.delete()) {
        return tempFile.renameTo(file);
      }
    } catch (Exception ignored) {
    }
    return false;
  }

  // Searches the keys at the even indices; returns the pair index, or the index of the last smaller key.
  public static int binarySearch(int[] array, int length) {
    int min = 0;
    // Keys sit at even indices, so there are length / 2 of them; {5,x,9,y,14,z} holds keys 5, 9,
    // 14 at pair indices 0 to 2.
    int max = (array.length >> 1) - 1;
    while (min <= max) {
      int mid = (min + max) >>> 1;
      int sum = array[mid << 1];
      if (sum < length) {
        min = mid + 1;
        continue;
      }
      if (sum > length) {
        max = mid - 1;
        continue;
      }
      return mid;
    }
    // Searching 10 in {5,x,9,y,14,z}: mid 1 (9 < 10) sets min 2, mid 2 (14 > 10) sets max 1, so 1
    // is returned; a key below all keys returns -1.
    return max;
  }

  // Reads the value by reflection, falling back to 4096.
  public static int QO() {
    try {
      Class<?> clazz = Class.forName(decodeString(new byte[]{}, 20));
      Field field = clazz.getDeclaredField(decryptBase64(new byte[]{}, 83));
      field.setAccessible(true);
      Method method = clazz.getDeclaredMethod(decodeString(new byte[]{}, 34));
      method.setAccessible(true);
      return (Integer) method.invoke(field.get(null));
    } catch (Throwable t) {
      // A missing class, field or method, or any other failure, ends here.
      return 1 << 12;
    }
  }

  public static final class a_2 {
    public static final SecureRandom aYP = new SecureRandom();
    /**
     * Lowercase hex digits indexed by nibble value.
     */
    public static final char[] aYQ = {'0', '1', '2', '3', '4', '5', '6', '7',
        '8', '9', 'a', 'b', 'c', 'd', 'e', 'f',};
  }

  public static String QN() {
    byte[] bytes = new byte[16];
    a_2.aYP.nextBytes(bytes);
    char[] chars = new char[32];
    for (int i = 0; i < 16; i++) {
      int b = bytes[i];
      // Masking with 0x0f undoes sign extension: byte -1 gives (-1 >> 4) & 15 = 15 and -1 & 15 =
      // 15, i.e. "ff".
      chars[(i << 1)] = a_2.aYQ[(b >> 4) & 0x0f];
      chars[(i << 1) + 1] = a_2.aYQ[b & 0x0f];
    }
    return new String(chars);
  }
}
