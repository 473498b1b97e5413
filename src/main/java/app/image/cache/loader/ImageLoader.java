/*
 * Loads images by URL, using a disk cache first and the network second, and reports each result to
 * callbacks on the main thread. pathCache maps each URL to the absolute path of its cached file,
 * and callbacks maps each URL to the listeners waiting on its download, so repeated requests for
 * the same URL share one network call. A download is downsampled and recompressed, or written raw,
 * into a private app directory. It is then decoded and handed to notifySuccess or notifyFailure,
 * which post to the main thread and remove the URL's entry. The static forwarders let DiskLoadTask
 * and the OkHttp callback reach this private state.
 */
package app.image.cache.loader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.LruCache;

import com.m.codec.NativeStringDecoder;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.SoftReference;
import java.net.URLEncoder;
import java.text.DecimalFormat;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.Future;
import java.util.regex.Pattern;

import com.bumptech.glide.Glide;
import app.bitmap.util.MainHandler;
import app.bitmap.util.AppLog2;
import app.bitmap.util.HashUtil;
import app.display.singleton.SingletonBase;
import app.concurrent.ThreadPoolManager;
import app.crypto.strings.StringDecoder;
import app.strings.format.impl.TextBuilder;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 图片加载器加面
 * 加载成功和失败给他进行一个回调
 */
public class ImageLoader extends SingletonBase {

    private static final String DEFAULT_LABEL = StringDecoder.decryptString(new byte[]{}, 138);

    /* Target file byte budget — images are compressed to fit this size */
    private static final int MAX_FILE_BYTES = 80 * 1024;
    /* Pixel budgets passed to computeInSampleSize */
    private static final int LARGE_DECODE_BYTES = 256 * 1024;
    /**
     * Pixel budget for the second decode in compressAndSave's PNG branch: about 65,536 pixels, for
     * example 256x256.
     */
    private static final int SMALL_DECODE_BYTES = 64 * 1024;
    /* Heap-size tiers (MB) returned by pickCacheSize */
    private int smallTierMb = 128, midTierMb = 256,
            largeTierMb = 512, xlargeTierMb = 1024, hugeTierMb = 2048;

    // 网络请求
    public OkHttpClient client = new OkHttpClient();
    /* max heap in MB, read lazily by pickCacheSize; 0 = not yet read */
    private float maxHeapMb = 0;

    public static void removeCallbacksOf(ImageLoader imageLoader, String s) {
        imageLoader.removeCallbacks(s);
    }


    /**
     * Both caches use LruCache's default size of one per entry, so each holds up to 500 URLs,
     * whatever the sizes of the files or bitmaps.
     */
    private LruCache<String, String> pathCache = new LruCache<String, String>(500);
    /**
     * Keyed by the URL exactly as the caller passed it, before any encoding. An entry exists only
     * while a download for that URL is in flight.
     */
    private ConcurrentHashMap<String, CopyOnWriteArraySet<LoadCallback>> callbacks = new ConcurrentHashMap<>();
    private LruCache<String, Bitmap> bitmapCache = new LruCache<>(500);

    @Deprecated
    public ImageLoader(){}


    /**
     * Compiles the decoded pattern on every call and reports whether it matches anywhere in the
     * string, not whether it matches the whole string.
     */
    public boolean needsEncoding(String str) {
        if (Pattern.compile(NativeStringDecoder.decodeString(new byte[]{}, 114)).matcher(str).find()) {
            return true;
        }
        return false;
    }


    /**
     * Fixed size hint of 2, which loadWithSize passes along unchanged.
     */
    public void load(Context context, String str, LoadCallback callback) {
        loadWithSize(context, str, 2, callback);
    }

    /**
     * Two-stage load:
     * <ol>
     *   <li>fast file-cache path</li>
     *   <li>network path — downloads the bytes, downsamples / compresses them and caches them on disk</li>
     * </ol>
     */
    public void loadWithSize(Context context, String imageUrl, int sizeHintPx, LoadCallback callback) {
        // Both the context and the callback pass through unchanged. The context is needed later
        // for the cache directory and the image library.
        loadImage(context, imageUrl, callback);

    }

    public void loadImage(final Context context, final String imgurl, final LoadCallback callback) {


        // isCachedOnDisk decodes the full file just to check it, and DiskLoadTask then decodes it
        // a second time.
        if (isCachedOnDisk(imgurl)) {
            AppLog2.info(StringDecoder.decryptString(new byte[]{}, 46), TextBuilder.decodeAndAppend(new byte[]{}, 58, new StringBuilder(), imgurl));
            loadFromDisk(imgurl, callback);
        } else {
            // A request for a URL that is already downloading only joins the listener set. When
            // that download finishes, each listener receives its own copy of the result.
            if (callbacks.containsKey(imgurl)) {               //已经有相同的图片进行请求了

                AppLog2.info(StringDecoder.decryptString(new byte[]{}, 84), TextBuilder.decodeAndAppend(new byte[]{}, 40, new StringBuilder(), imgurl));
                CopyOnWriteArraySet<LoadCallback> callbackSet = callbacks.get(imgurl);
                if (callbackSet == null) {
                    callbackSet = new CopyOnWriteArraySet<LoadCallback>();
                }
                callbackSet.add(callback);
                return;
            }
            // Exceptions thrown while building or enqueuing the request, such as a malformed URL,
            // are reported through notifyFailure. That works because the callback set has already
            // been stored by then.
            try {
                /* URL-encode the last path segment when needsEncoding says so */
                String encodedUrl = imgurl;
                // If the separator is not found, lastIndexOf gives -1, so lastSlash becomes 0 and
                // the URL is used as is. Otherwise only the segment after the last separator is
                // checked and encoded.
                int lastSlash = imgurl.lastIndexOf(NativeStringDecoder.decodeString(new byte[]{}, 79)) + 1;
                if (lastSlash > 0) {
                    String filename = imgurl.substring(lastSlash);
                    if (needsEncoding(filename)) {
                        filename = URLEncoder.encode(filename, NativeStringDecoder.decodeString(new byte[]{}, 4));
                    }
                    encodedUrl = imgurl.substring(0, lastSlash) + filename;
                }
                Request request = new Request.Builder().get().url(encodedUrl).build();

                AppLog2.info(NativeStringDecoder.decodeString(new byte[]{}, 230), StringDecoder.decryptString(new byte[]{}, 20) + imgurl);
                AppLog2.info(StringDecoder.decryptString(new byte[]{}, 63), NativeStringDecoder.decodeString(new byte[]{}, 234) + encodedUrl);
                CopyOnWriteArraySet<LoadCallback> callbackSet = new CopyOnWriteArraySet<LoadCallback>();
                callbackSet.add(callback);
                // The set is registered before enqueue, so a second call for the same URL made
                // during the download finds it and joins it.
                callbacks.put(imgurl, callbackSet);

                client.newCall(request).enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {      //请求失败
                        // Network errors reach every waiting listener through the shared failure
                        // path, which also removes the URL's entry.
                        deliverFailure(ImageLoader.this, imgurl, NativeStringDecoder.decodeString(new byte[]{}, 55) + e.getMessage());
                    }

                    @Override
                    public void onResponse(Call call, Response response) {      //请求成功
                        try {
                            // The whole response body is held in memory, and every later decode
                            // reads from this array.
                            byte[] imgdata = response.body().bytes();
                            /*
                             * read the bounds first to estimate how far the image
                             * exceeds the ~80 KB target
                             */
                            BitmapFactory.Options opts = new BitmapFactory.Options();
                            // The bounds-only pass fills outWidth and outHeight without allocating
                            // pixels, and computeInSampleSize needs those values.
                            opts.inJustDecodeBounds = true;
                            ByteArrayInputStream bais = new ByteArrayInputStream(imgdata);
                            BitmapFactory.decodeStream(bais, null, opts);
                            bais.close();
                            // This measures how many 80 KB budgets the download exceeds. For
                            // 50,000 bytes it gives 0 - 1 = -1, and for 100,000 bytes it gives 1 -
                            // 1 = 0.
                            int need = imgdata.length / MAX_FILE_BYTES - 1;
                            /* compute the sample size if loading the full image */
                            opts.inSampleSize = computeInSampleSize(opts, -1, LARGE_DECODE_BYTES);
                            if (opts.inSampleSize > 1) {
                                // The byte estimate is divided by the square of the sample size.
                                // For 2,000,000 bytes at size 8 it gives 2,000,000 / 64 / 81,920 -
                                // 1 = -1.
                                need = imgdata.length / (opts.inSampleSize * opts.inSampleSize) / MAX_FILE_BYTES - 1;
                            }
                            AppLog2.info(StringDecoder.decryptString(new byte[]{}, 218), StringDecoder.decryptString(new byte[]{}, 44) + formatSize(imgdata.length));

                            if (need > 1) {
                                AppLog2.info(NativeStringDecoder.decodeString(new byte[]{}, 4), NativeStringDecoder.decodeString(new byte[]{}, 6) + opts.inSampleSize);
                            }
                            // The flag must be cleared before the real decode, or decodeStream
                            // would again return only bounds.
                            opts.inJustDecodeBounds = false;

                            /* sampled or still above the target: decode, compress
                             * to the target via bitmap.compress, then push to disk */
                            boolean useCompressFallback = (opts.inSampleSize >= 2 || need >= 0);
                            // Compression is chosen when the image is sampled or need is at least
                            // 0. A 500x500, 50,000-byte image gets sample size 1 and need -1, so
                            // it is written raw instead.
                            if (useCompressFallback) {
                                bais = new ByteArrayInputStream(imgdata);
                                Bitmap bitmap = BitmapFactory.decodeStream(bais, null, opts);
                                bais.close();
                                if (bitmap != null) {
                                    AppLog2.info(NativeStringDecoder.decodeString(new byte[]{}, 138), NativeStringDecoder.decodeString(new byte[]{}, 217));
                                    // The download is compressed at quality 90 and saved to disk
                                    // before listeners are notified.
                                    compressAndCache(ImageLoader.this, context, 90, imgurl, bitmap);
                                    // notifySuccess recycles this bitmap after copying it for the
                                    // listeners, so it must not be used after this call.
                                    deliverSuccess(ImageLoader.this, imgurl, bitmap);
                                    return;
                                }
                                deliverFailure(ImageLoader.this, imgurl, StringDecoder.decryptString(new byte[]{}, 125));
                                return;
                            } else {
                                AppLog2.info(NativeStringDecoder.decodeString(new byte[]{}, 175), NativeStringDecoder.decodeString(new byte[]{}, 108));
                                // Raw bytes are stored unchanged. The stored file is then verified
                                // by decoding it from the path cache.
                                writeToDiskOf(ImageLoader.this, context, imgurl, imgdata);
                            }
                            AppLog2.info(StringDecoder.decryptString(new byte[]{}, 94), StringDecoder.decryptString(new byte[]{}, 113) + pathCache.get(imgurl));
                            // If writeToDisk failed, pathCache has no entry, and the File
                            // constructor throws. The outer catch then reports that as a failure.
                            File catchFile = new File(pathCache.get(imgurl));
                            AppLog2.info(StringDecoder.decryptString(new byte[]{}, 228), catchFile.exists() + StringDecoder.decryptString(new byte[]{}, 175) + pathCache.get(imgurl) + NativeStringDecoder.decodeString(new byte[]{}, 22) + catchFile.getTotalSpace());

                            //如果真实没有成功 重来一次
                            Bitmap bitmap = BitmapFactory.decodeFile(pathCache.get(imgurl));
                            // The file and the in-memory bytes are decoded separately, and a null
                            // from the file decode only triggers the extra decodeBytes pass.
                            if (bitmap == null) {
                                AppLog2.info(StringDecoder.decryptString(new byte[]{}, 164), NativeStringDecoder.decodeString(new byte[]{}, 44));
                                decodeBytes(imgdata);
                            }
                            // Success is decided by decoding the in-memory bytes, not by the file
                            // decode above.
                            bais = new ByteArrayInputStream(imgdata);
                            bitmap = BitmapFactory.decodeStream(bais);
                            bais.close();
                            if (bitmap != null) {
                                deliverSuccess(ImageLoader.this, imgurl, bitmap);
                            } else {
                                /*
                                 * decoding failed — fall back to loading through the
                                 * image library and waiting for the result
                                 */
                                Future bitmapFuture = Glide.with(context).asBitmap().load(imgurl).submit();
                                Bitmap futureBitmap = null;
                                try {
                                    // Future.get blocks the OkHttp callback thread until the image
                                    // library finishes or fails, and a failure leaves futureBitmap
                                    // null.
                                    futureBitmap = (Bitmap) bitmapFuture.get();
                                } catch (Throwable e) {
                                    e.printStackTrace();
                                }
                                if (futureBitmap != null) {
                                    deliverSuccess(ImageLoader.this, imgurl, futureBitmap);
                                } else {
                                    deliverFailure(ImageLoader.this, imgurl, StringDecoder.decryptString(new byte[]{}, 125));         //解析到文件失败,且input失败,库加载失败
                                }
                            }
                        } catch (Throwable e) {
                            e.printStackTrace();
                            // Any exception in the response handling, including a null body,
                            // becomes one failure carrying the exception message.
                            deliverFailure(ImageLoader.this, imgurl, StringDecoder.decryptString(new byte[]{}, 236) + e.getMessage());         //包装失败
                        }
                    }
                });
            } catch (Throwable e) {
                // This is reached only if building or enqueuing the request throws, and the
                // listener set is already registered at that point.
                notifyFailure(imgurl, NativeStringDecoder.decodeString(new byte[]{}, 83) + e.getMessage());
            }
        }
    }

    /**
     * The maximum heap is read once and then rounded up to the next tier. For example, a 300 MB
     * heap returns 512 and a 3000 MB heap returns 2048.
     */
    private int pickCacheSize() {
        if (maxHeapMb == 0)
            maxHeapMb = (float) (Runtime.getRuntime().maxMemory() * 1.0 / (1024 * 1024));
        // Each comparison uses <=, so a heap of exactly 256 MB maps to the 256 tier.
        return maxHeapMb <= smallTierMb ? smallTierMb
                : maxHeapMb <= midTierMb ? midTierMb
                : maxHeapMb <= largeTierMb ? largeTierMb
                : maxHeapMb <= xlargeTierMb ? xlargeTierMb : hugeTierMb;
    }

    /**
     * Picks PNG for bitmaps with alpha and JPEG otherwise, writes the final bytes through
     * writeToDisk, and returns either the input bitmap or a downsampled replacement. An
     * IOException is printed, and nothing further is written.
     */
    private Bitmap compressAndSave(Context context, int quality, String imgurl, Bitmap bitmap) {
        try {
            ByteArrayOutputStream callbackSet = new ByteArrayOutputStream();
            Bitmap.CompressFormat format;
            // PNG keeps transparency, and it is compressed once at the given quality before any
            // resizing.
            if (bitmap.hasAlpha()) {                                //带有透明
                AppLog2.info(NativeStringDecoder.decodeString(new byte[]{}, 79), StringDecoder.decryptString(new byte[]{}, 71));

                format = Bitmap.CompressFormat.PNG;
                bitmap.compress(format, quality, callbackSet);
                byte[] res = callbackSet.toByteArray();
                // When the PNG is over 80 KB, it is decoded again at reduced size and recompressed
                // once, with no further size check.
                if (res.length > MAX_FILE_BYTES) {
                    AppLog2.info(NativeStringDecoder.decodeString(new byte[]{}, 136), StringDecoder.decryptString(new byte[]{}, 210) + formatByteCount(res.length));
                    BitmapFactory.Options opt = new BitmapFactory.Options();

                    opt.inJustDecodeBounds = true;
                    ByteArrayInputStream bs = new ByteArrayInputStream(res);
                    BitmapFactory.decodeStream(bs, null, opt);
                    // The bounds come from the compressed PNG bytes, and the image is scaled
                    // toward about 64K pixels. A 1024x1024 image gives ceil(sqrt(16)) = 4, so it
                    // decodes at 256x256.
                    opt.inSampleSize = computeInSampleSize(opt, -1, SMALL_DECODE_BYTES);
                    // Decode bitmap with inSampleSize set
                    opt.inJustDecodeBounds = false;
                    // RGB_565 has no alpha channel, so transparency is lost in this second pass.
                    opt.inPreferredConfig = Bitmap.Config.RGB_565;
                    bitmap = BitmapFactory.decodeStream(new ByteArrayInputStream(res), null, opt);
                    // The oversized first output is cleared, so only the recompressed bytes are
                    // written to disk.
                    callbackSet.reset();
                    bitmap.compress(format, quality, callbackSet);
                }
            } else {                                                         //没有透明度
                AppLog2.info(NativeStringDecoder.decodeString(new byte[]{}, 215), NativeStringDecoder.decodeString(new byte[]{}, 252));
                format = Bitmap.CompressFormat.JPEG;
                byte[] res = callbackSet.toByteArray();
                // The stream starts empty, so at quality 90 the loop always runs at least once.
                // After that it retries 5 points lower each pass while the output is over 80 KB
                // and quality is above 5. For example, 120 KB at 90 leads to a retry at 85.
                while ((res.length > MAX_FILE_BYTES && quality > 5) || quality == 90) {
                    callbackSet.reset();
                    bitmap.compress(format, quality, callbackSet);
                    res = callbackSet.toByteArray();
                    quality -= 5;
                }
            }
            // Whatever the last compression pass left in the stream is what gets written to disk.
            writeToDisk(context, imgurl, callbackSet.toByteArray());
            callbackSet.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    // 回调在工作线程, 切换到主线程分发
    private void notifySuccess(final String imgurl, final Bitmap bitmap) {
        // If no entry exists for the URL, nothing is posted and the bitmap is not recycled.
        if (callbacks.containsKey(imgurl)) {
            // Delivery runs on the main thread, so listeners can touch views. The set is read when
            // the posted task runs, so listeners added before then are included.
            MainHandler.getMainHandler().post(new Runnable() {
                @Override
                public void run() {

                    CopyOnWriteArraySet<LoadCallback> callbackSet = callbacks.get(imgurl);
                    if (callbackSet != null && callbackSet.size() > 0) {
                        for (LoadCallback next : callbackSet) {

                            try {
                                // Each listener gets its own mutable RGB_565 copy, so recycling
                                // the source below does not affect what they receive.
                                Bitmap b = bitmap.copy(Bitmap.Config.RGB_565, true);
                                if (b != null) {
                                    next.onLoadSuccess(imgurl, b);
                                } else {
                                    next.onLoadFail(imgurl, StringDecoder.decryptString(new byte[]{}, 249));
                                }
                            } catch (Exception e) {
                                next.onLoadFail(imgurl, StringDecoder.decryptString(new byte[]{}, 153));
                            }

                        }
                        // The source bitmap is recycled only when at least one listener existed.
                        callbackSet.clear();

                        if (bitmap != null && !bitmap.isRecycled()) {
                            bitmap.recycle();
                        }
                    }

                    // Removing the entry lets the next request for this URL start a fresh load
                    // instead of joining a finished one.
                    removeCallbacksOf(ImageLoader.this, imgurl);
                }
            });
        }
    }

    private void notifyFailure(final String imgurl, final String message) {
        if (callbacks.containsKey(imgurl)) {
            MainHandler.getMainHandler().post(new Runnable() {
                @Override
                public void run() {

                    // Each waiting listener gets the same message, and then the URL's entry is
                    // removed so later requests try again.
                    CopyOnWriteArraySet<LoadCallback> weakReference = callbacks.get(imgurl);

                    if (weakReference != null && weakReference.size() > 0) {
                        for (LoadCallback next : weakReference) {
                            next.onLoadFail(imgurl, message);
                        }
                        weakReference.clear();
                    }

                    removeCallbacksOf(ImageLoader.this, imgurl);
                }
            });
        }
    }

    private void removeCallbacks(String imgurl) {
        callbacks.remove(imgurl);
    }

    private boolean isCachedOnDisk(String imgurl) {
        // This returns true only when a cached path exists and the file decodes to a bitmap, which
        // costs a full decode.
        return pathCache.get(imgurl) != null && BitmapFactory.decodeFile(pathCache.get(imgurl)) != null;
    }

    private void loadFromDisk(final String imgurl, final LoadCallback callback) {
        // This is rechecked because the LRU entry may have been evicted since isCachedOnDisk. In
        // that case the failure is reported on the calling thread, not posted.
        if (pathCache != null && pathCache.get(imgurl) != null) {
            ThreadPoolManager.getInstance().execute(new DiskLoadTask(this, imgurl, callback));
        } else {
            callback.onLoadFail(imgurl, StringDecoder.decryptString(new byte[]{}, 157));
        }

    }

    private void prepareDir(File destDirectory) {
        // When the directory already exists but pathCache is empty, every file in it is deleted.
        // Files from an earlier instance are never reused, because pathCache lives only in memory.
        if (!destDirectory.exists()) {                   //缓存目录不存在 先穿件
            destDirectory.mkdirs();
        } else if (pathCache.size() == 0) {
            File[] files = destDirectory.listFiles();
            if (files != null && files.length > 0) {
                for (File nofile : files) {
                    nofile.delete();
                }
            }
        }
    }

    private void writeToDisk(Context context, final String imgurl, byte[] body) {
        // Context.getDir returns a directory private to the app, creating it if needed.
        File destDirectory = context.getDir(StringDecoder.decryptString(new byte[]{}, 99), Context.MODE_PRIVATE);
        prepareDir(destDirectory);
        try {
            // The URL's digest is the file name, so the same URL overwrites its earlier file.
            String encode = HashUtil.digestQuietly(imgurl);
            File target = new File(destDirectory.getAbsolutePath(), encode);
            AppLog2.info(StringDecoder.decryptString(new byte[]{}, 98), StringDecoder.decryptString(new byte[]{}, 55) + target.getAbsolutePath());

            FileOutputStream fileOutputStream = new FileOutputStream(target);
            fileOutputStream.write(body);
            AppLog2.info(NativeStringDecoder.decodeString(new byte[]{}, 16), StringDecoder.decryptString(new byte[]{}, 80) + formatByteCount(target.length()));
            fileOutputStream.flush();
            fileOutputStream.close();
            // The path is recorded only after the write has been flushed and closed, so a failed
            // write adds no cache entry.
            pathCache.put(imgurl, target.getAbsolutePath());
        } catch (IOException e) {
            String tmp = StringDecoder.decryptString(new byte[]{}, 107) + e.getMessage();
            AppLog2.info(StringDecoder.decryptString(new byte[]{}, 110), tmp);
        }
    }


    public interface LoadCallback {
        void onLoadSuccess(String imgUrl, Bitmap bitmap);

        void onLoadFail(String imgUrl, String referer);
    }

    /**
     * These static forwarders reach the private instance methods. The OkHttp callback and
     * DiskLoadTask use them.
     */
    public static Bitmap compressAndCache(ImageLoader imageLoader, Context context, int quality, String imgurl, Bitmap bitmap) {

        return imageLoader.compressAndSave(context, quality, imgurl, bitmap);

    }

    public static void deliverSuccess(ImageLoader imageLoader, String imgurl, Bitmap bitmap) {

        imageLoader.notifySuccess(imgurl, bitmap);

    }

    public static void writeToDiskOf(ImageLoader imageLoader, Context context, String imgurl, byte[] imgdata) {
        imageLoader.writeToDisk(context, imgurl, imgdata);
    }

    public static void deliverFailure(ImageLoader imageLoader, String imgurl, String msg) {

        imageLoader.notifyFailure(imgurl, msg);

    }
    /**
     * Returns the live map, not a copy, so changes made by callers affect deduplication.
     */
    public static ConcurrentHashMap getCallbacks(ImageLoader imageLoader){
        return imageLoader.callbacks;
    }

    /**
     * Decodes at full size, because inSampleSize is 1. It returns the bitmap, or null if the bytes
     * do not decode.
     */
    public static Bitmap decodeBytes(byte[] bytesRawBytes) {

        Bitmap bitmap;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;

        InputStream is = new ByteArrayInputStream(bytesRawBytes);


        // The SoftReference is dereferenced straight away, so the result is just the decoded
        // bitmap.
        bitmap = new SoftReference<>(BitmapFactory.decodeStream(is, null, options)).get();
        try {
            is.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmap;

    }


    public static ImageLoader getDefault() {
        // Gets the shared instance from SingletonBase by passing this class.
        return (ImageLoader) SingletonBase.getInstance(ImageLoader.class);
    }

    private static int computeInitialSampleSize(BitmapFactory.Options options, int minSideLength, int maxNumOfPixels) {
        double w = options.outWidth;
        double h = options.outHeight;

        // The lowest scale that fits the pixel budget. For 4000x3000 with a budget of 262,144, it
        // gives ceil(sqrt(45.8)) = 7.
        int lowerBound = (maxNumOfPixels == -1) ? 1 : (int) Math.ceil(Math.sqrt(w * h / maxNumOfPixels));//根据压缩的最大值进行缩放
        // With no minimum side, the ceiling is 128. Otherwise it is the largest scale that keeps
        // both sides at or above that minimum.
        int upperBound = (minSideLength == -1) ? 128 : (int) Math.min(Math.floor(w / minSideLength), Math.floor(h / minSideLength));//根据压缩的最小尺寸 进行缩放

        // When the ranges do not overlap, the pixel budget wins over the minimum side.
        if (upperBound < lowerBound) {
            // return the larger one when there is no overlapping zone.
            return lowerBound;
        }

        // The two -1 sentinels mean no constraint. With neither set the scale is 1, with only the
        // pixel budget it is lowerBound, and otherwise it is upperBound.
        if ((maxNumOfPixels == -1) && (minSideLength == -1)) {
            return 1;
        } else if (minSideLength == -1) {
            return lowerBound;
        } else {
            return upperBound;
        }
    }

    /**
     * Returns the live LruCache without a copy, and DiskLoadTask reads paths through it.
     */
    public static LruCache getPathCache(ImageLoader loader) {

        return loader.pathCache;
    }
    /**
     * Rounds the initial scale up to a power of two up to 8, and above 8 up to a multiple of 8.
     * For example, 7 becomes 8, 3 becomes 4, and 10 becomes 16.
     */
    public static int computeInSampleSize(BitmapFactory.Options options, int minSideLength, int maxNumOfPixels) {
        int initialSize = computeInitialSampleSize(options, minSideLength, maxNumOfPixels);

        int roundedSize;
        if (initialSize <= 8) {
            roundedSize = 1;
            while (roundedSize < initialSize) {
                roundedSize <<= 1;
            }
        } else {
            roundedSize = (initialSize + 7) / 8 * 8;
        }

        return roundedSize;
    }

    public static String formatSize(long size) {

        return formatByteCount(size);
    }
    /**
     * Scales the size into the largest unit below the next threshold, formats it with the decoded
     * pattern, and appends that unit's decoded suffix. For example, 2048 gives 2.0 in the second
     * tier.
     */
    private static String formatByteCount(long size) {
        DecimalFormat format = new DecimalFormat(StringDecoder.decryptString(new byte[]{}, 107));
        String zeroText = StringDecoder.decryptString(new byte[]{}, 7);
        // Zero returns a fixed decoded text without formatting.
        if (size == 0L) {
            return zeroText;
        } else {
            StringBuilder builder;
            // The thresholds are 1024, 1024², and 1024³, so 1023 bytes stays in the first tier.
            if (size < 1024L) {
                builder = new StringBuilder();
                builder.append(format.format((double) size));
                builder.append(NativeStringDecoder.decodeString(new byte[]{}, 206));
                return builder.toString();
            } else if (size < 1048576L) {
                builder = new StringBuilder();
                builder.append(format.format((double) size / 1024.0D));
                builder.append(NativeStringDecoder.decodeString(new byte[]{}, 118));
                return builder.toString();
            } else if (size < 1073741824L) {
                builder = new StringBuilder();
                builder.append(format.format((double) size / 1048576.0D));
                builder.append(NativeStringDecoder.decodeString(new byte[]{}, 105));
                return builder.toString();
            } else {
                builder = new StringBuilder();
                builder.append(format.format((double) size / 1.073741824E9D));
                return TextBuilder.decodeWithBuilder(new byte[]{}, 26, builder);
            }
        }
    }

}
