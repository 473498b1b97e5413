/*
 * Static helpers that load Bitmaps from a file path, a raw resource or an HTTP URL, rescale them
 * and encode them as PNG bytes. The two network methods hand the request to a new single-thread
 * executor and block the caller on a CountDownLatch until the worker counts down, so the calling
 * thread waits for the whole transfer. downloadBitmap also passes its result through
 * setLastBitmap, which stores it in the shared static lastBitmap. compressToLimit re-encodes to
 * PNG with a shrinking scale until the encoding fits MAX_BYTES.
 */
package app.bitmap.util;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.util.TypedValue;

import app.crypto.strings.Base64DecryptKt;
import app.crypto.strings.StringDecoder;
import app.text.builder.TextBuilder;
import com.m.codec.NativeStringDecoder;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class BitmapUtils {
    /**
     * Byte budget for the PNG encoding produced by compressToLimit.
     */
    private static final int MAX_BYTES = 32768;
    /**
     * Amount compressToLimit subtracts from the scale per attempt while the scale is above this
     * value.
     */
    private static final float SCALE_STEP = 0.1f;
    /**
     * Static strong reference, so the most recent bitmap passed to setLastBitmap stays reachable
     * until it is replaced.
     */
    private static Bitmap lastBitmap;
    private static final int QUALITY = 100;
    private static final int TIMEOUT_MS = 10000;

    private BitmapUtils() {
    }

    /**
     * Returns null when the path is null or the file cannot be opened; otherwise returns whatever
     * BitmapFactory.decodeStream gives, which is null for undecodable data. Close failures are
     * ignored.
     */
    public static Bitmap decodeFile(String videoPath) {
        if (videoPath == null) {
            return null;
        }
        InputStream inputStream = null;
        Bitmap image = null;
        try {
            try {
                inputStream = new FileInputStream(videoPath);
                return BitmapFactory.decodeStream(inputStream);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                return image;
            }
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e2) {
                }
            }
        }
    }

    public static Bitmap downloadBitmap(final String url) {
        final CountDownLatch latch = new CountDownLatch(1);
        // A one-element array lets the anonymous Runnable hand its result back, since captured
        // locals must be effectively final.
        final Bitmap[] bitmap = new Bitmap[1];
        Executors.newSingleThreadExecutor().execute(new Runnable() {
            @Override
            public void run() {
                InputStream is = null;
                HttpURLConnection conn = null;
                try {
                    conn = (HttpURLConnection) new URL(url).openConnection();
                    conn.setReadTimeout(10000);
                    conn.setConnectTimeout(10000);
                    conn.setRequestMethod(Base64DecryptKt.decryptBase64(new byte[0], 129));
                    // Only status 200 is decoded; any other status leaves bitmap[0] null.
                    if (conn.getResponseCode() == 200) {
                        is = conn.getInputStream();
                        bitmap[0] = BitmapUtils.setLastBitmap(BitmapFactory.decodeStream(is));
                    }
                    // The latch is counted down on both the success path and the exception path,
                    // so the await below is released in either case.
                    latch.countDown();
                } catch (Exception e) {
                    e.printStackTrace();
                    latch.countDown();
                } finally {
                    if (conn != null) {
                        conn.disconnect();
                    }
                    if (is != null) {
                        try {
                            is.close();
                        } catch (IOException e2) {
                            e2.printStackTrace();
                        }
                    }
                }
            }
        });
        try {
            // If the caller is interrupted, the wait ends early and the method returns whatever
            // bitmap[0] holds at that moment, possibly null.
            latch.await();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return bitmap[0];
    }

    /**
     * Any exception while opening or decoding the resource yields null; the stream is closed in
     * finally either way.
     */
    public static Bitmap decodeResource(Resources res, int resId) {
        InputStream inputStream = null;
        Bitmap result = null;
        try {
            inputStream = res.openRawResource(resId, new TypedValue());
            result = BitmapFactory.decodeStream(inputStream);
            return result;
        } catch (Exception e) {
            return result;
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e2) {
                }
            }
        }
    }

    public static Bitmap compressToLimit(Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        UtilLog.info(NativeStringDecoder.decodeString(new byte[0], 240), Base64DecryptKt.decryptBase64(new byte[0], 150));
        int width0 = bitmap.getWidth();
        int height0 = bitmap.getHeight();
        baos.reset();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        float scale;
        // PNG size grows roughly with pixel area, so the square root of the size ratio estimates a
        // linear scale. For example, a 131072-byte first encoding gives sqrt(32768 / 131072) =
        // 0.5.
        float scale2 = (float) Math.sqrt(((double) MAX_BYTES) / ((double) baos.toByteArray().length));
        // If the first encoding already fits, the original instance is returned unchanged.
        Bitmap result = bitmap;
        // Shrink the original until its PNG encoding fits within MAX_BYTES
        while (true) {
            byte[] bytes = baos.toByteArray();
            if (bytes.length <= MAX_BYTES) {
                break;
            }
            scale = scale2;
            // Stops the loop if the scale ever reaches zero.
            if (scale <= 0.0f) {
                break;
            }
            Matrix m = new Matrix();
            m.postScale(scale, scale);
            // Every attempt scales the original bitmap, not the previous result, so resampling
            // losses do not pile up.
            result = Bitmap.createBitmap(bitmap, 0, 0, width0, height0, m, true);
            StringBuilder sb = new StringBuilder();
            sb.append(NativeStringDecoder.decodeString(new byte[0], 252));
            sb.append(scale);
            TextBuilder.appendWidth(new byte[0], 104, sb, width0);
            TextBuilder.appendHeight(new byte[0], 174, sb, height0);
            sb.append(NativeStringDecoder.decodeString(new byte[0], 118));
            // Logs the size of the previous encoding, because baos is reset and refilled only
            // after this line.
            sb.append(baos.toByteArray().length);
            UtilLog.info(NativeStringDecoder.decodeString(new byte[0], 7), sb.toString());
            baos.reset();
            result.compress(Bitmap.CompressFormat.PNG, 100, baos);
            // Continuing the 0.5 example, later attempts use 0.4, 0.3, 0.2 and about 0.1. Once the
            // scale is at or below SCALE_STEP, it is halved instead, so it stays positive.
            if (scale > SCALE_STEP) {
                scale2 = scale - SCALE_STEP;
            } else {
                scale2 = scale * 0.5f;
            }
        }
        UtilLog.info(Base64DecryptKt.decryptBase64(new byte[0], 217), NativeStringDecoder.decodeString(new byte[0], 51));
        return result;
    }

    /**
     * X and Y are scaled independently, so the aspect ratio can change; 200x100 to 100x100 gives
     * scaleX 0.5 and scaleY 1.0.
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, int width, int height) {
        int width0 = bitmap.getWidth();
        int height0 = bitmap.getHeight();
        float scaleX = ((float) width) / ((float) width0);
        float scaleY = ((float) height) / ((float) height0);
        Matrix m = new Matrix();
        m.postScale(scaleX, scaleY);
        Bitmap result = Bitmap.createBitmap(bitmap, 0, 0, width0, height0, m, true);
        result.getWidth();
        result.getHeight();
        return result;
    }

    /**
     * Writes the HTTP response body to the given path and blocks until the worker counts down the
     * latch. It returns the absolute path whether or not the download succeeded.
     */
    public static String downloadFile(final String url, final String path) {
        final CountDownLatch latch = new CountDownLatch(1);
        final ExecutorService threadPool = Executors.newSingleThreadExecutor();
        final File file = new File(path);
        threadPool.execute(new Runnable() {
            @Override
            public void run() {
                InputStream is = null;
                HttpURLConnection conn = null;
                FileOutputStream fos = null;
                try {
                    // The output file is opened before connecting, so it is created or truncated
                    // even when the request later fails.
                    fos = new FileOutputStream(file);
                } catch (FileNotFoundException e1) {
                    e1.printStackTrace();
                }
                try {
                    conn = (HttpURLConnection) new URL(url).openConnection();
                    conn.setReadTimeout(10000);
                    conn.setConnectTimeout(10000);
                    conn.setRequestMethod(StringDecoder.decode(new byte[0], 27));
                    if (conn.getResponseCode() == 200) {
                        is = conn.getInputStream();
                        byte[] buffer = new byte[1024];
                        while (true) {
                            int len = is.read(buffer);
                            // read returns -1 at end of stream; the loop also stops on a
                            // zero-length read.
                            if (len <= 0) {
                                break;
                            }
                            fos.write(buffer, 0, len);
                        }
                    }
                    latch.countDown();
                } catch (Exception e2) {
                    e2.printStackTrace();
                    latch.countDown();
                } finally {
                    if (conn != null) {
                        conn.disconnect();
                    }
                    if (is != null) {
                        try {
                            is.close();
                        } catch (IOException e22) {
                            e22.printStackTrace();
                        }
                    }
                    if (fos != null) {
                        try {
                            fos.close();
                        } catch (IOException e3) {
                            e3.printStackTrace();
                        }
                    }
                }
            }
        });
        try {
            latch.await();
        } catch (InterruptedException e2) {
            e2.printStackTrace();
        }
        return file.getAbsolutePath();
    }

    /**
     * Encodes before recycling, because a recycled bitmap can no longer be compressed. PNG is
     * lossless, so the quality argument of 100 has no effect on the output.
     */
    public static byte[] toPngBytes(Bitmap bitmap, boolean shouldRecycle) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        if (shouldRecycle) {
            bitmap.recycle();
        }
        byte[] bytes = baos.toByteArray();
        try {
            // Closing a ByteArrayOutputStream has no effect, so the same bytes are returned on
            // both paths.
            baos.close();
            return bytes;
        } catch (Exception e) {
            e.printStackTrace();
            return bytes;
        }
    }

    /**
     * Returns its argument so the call can wrap an expression, as downloadBitmap does.
     */
    public static Bitmap setLastBitmap(Bitmap bitmap) {
        lastBitmap = bitmap;
        return bitmap;
    }
}
