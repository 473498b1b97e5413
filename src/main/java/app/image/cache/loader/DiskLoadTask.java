/*
 * Decodes one previously downloaded image file on a worker thread and reports the result to a
 * single callback on the main thread. The file path comes from the owning loader's path cache,
 * keyed by the image URL. A decoded bitmap is handed to NotifySuccessTask, and any failure is
 * posted as a failure message.
 */
package app.image.cache.loader;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.m.codec.NativeStringDecoder;

import java.io.File;

import app.concurrent.PrioritizedTask;
import app.bitmap.util.MainHandler;
import app.bitmap.util.AppLog2;
import app.crypto.strings.StringDecoder;

/**
 * 拿到File进行解析
 * 这里为了不阻塞UI线程,交给线程池处理
 */
public class DiskLoadTask extends PrioritizedTask {

    /* Image URL; also the key into the loader's path cache. */
    public final String path;



    /* Listener receiving the success or failure event. */
    public final ImageLoader.LoadCallback callback;

    /* Owning loader. */
    public final ImageLoader imageLoader;

    /**
     * Captures everything execute needs. The callback is called directly here and is not added to
     * the loader's shared callback map.
     */
    public DiskLoadTask(ImageLoader imageLoader, String path, ImageLoader.LoadCallback callback){
        this.imageLoader = imageLoader;
        this.path = path;
        this.callback = callback;
    }
    @Override
    public void execute() {
        // The stored path is looked up again each time it is needed rather than kept in a local,
        // so every use reads the loader's current cache entry.
        if(new File((String) ImageLoader.getPathCache(imageLoader).get(path)).exists()){
            try {
                AppLog2.info(NativeStringDecoder.decodeString(new byte[]{}, 46), NativeStringDecoder.decodeString(new byte[]{}, 237) + (String) ImageLoader.getPathCache(imageLoader).get(path));


                // This decodes the whole file at full size with no sample size, so a large file
                // costs full memory here.
                Bitmap bitmap = BitmapFactory.decodeFile((String) ImageLoader.getPathCache(imageLoader).get(path));
                AppLog2.info(NativeStringDecoder.decodeString(new byte[]{}, 174), StringDecoder.decryptString(new byte[]{}, 203) + (bitmap == null));
                // If decodeFile returned null, getByteCount throws here, and the catch below turns
                // that into a posted failure.
                AppLog2.info(NativeStringDecoder.decodeString(new byte[]{}, 19), NativeStringDecoder.decodeString(new byte[]{}, 127) + bitmap.getByteCount() + StringDecoder.decryptString(new byte[]{}, 40) + ImageLoader.formatSize(bitmap.getByteCount()));
                /*同步到主线程*/
                MainHandler.getMainHandler().post(new NotifySuccessTask(this, bitmap));
            }catch (Throwable e){
                // The failure is posted to the main thread, so the callback always runs there. The
                // stack trace is printed after the post has been queued.
                MainHandler.getMainHandler().post(() -> callback.onLoadFail(path, StringDecoder.decryptString(new byte[]{}, 179)));
                e.printStackTrace();
            }

        }else{
            // The cache still has an entry, but the file behind it no longer exists. That case is
            // reported as its own failure.
            MainHandler.getMainHandler().post(() -> callback.onLoadFail(path, StringDecoder.decryptString(new byte[]{}, 69)));
        }

    }
}
