/*
 * Runs a resumable file download as a WorkManager job. startWork wraps attachDownload in a future.
 * attachDownload reads the job's input data and hands it to startDownload, together with a
 * CompletionCallback that completes that future. startDownload measures any file already on disk,
 * requests the rest, and on a 206 reply appends the body to the file while posting TaskEvents on
 * the EventBus and updating an optional notification. Any other status, a network failure or an
 * I/O error while writing posts a failure event and fails the future; onStopped cancels the
 * running call.
 */
package app.download.worker;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.google.common.util.concurrent.ListenableFuture;
import com.m.codec.NativeStringDecoder;

import app.crypto.strings.Base64DecryptKt;
import app.common.text.builder.TextBuilder;
import app.notify.NotificationHelper;
import app.bitmap.util.MmkvStringStore;
import app.bitmap.util.AppLog2;
import app.bitmap.util.FileOpener;
import app.download.work.TaskEvent;
import app.common.codec.ByteStringDecoder;
import com.oh.xbt.StringDecoder;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class DownloadWorker extends ListenableWorker {
  private final String logTag = NativeStringDecoder.decodeString(new byte[] {}, 255);

  private OkHttpClient client;

  /**
   * Kept so that onStopped can cancel the request while it is in flight.
   */
  private Call downloadCall;

  /**
   * Starts at 0, so a percentage must exceed it before a progress event or notification update is
   * sent.
   */
  private int lastProgress;

  /**
   * Length of the file already on disk when the download starts; used both as the resume offset in
   * the request and as the seek position before writing.
   */
  private long downloadedBytes;

  /**
   * Opened in startDownload when the file already exists, otherwise in the response handler;
   * closed in the finally block once the body has been read.
   */
  private RandomAccessFile outputFile;

  public DownloadWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
    super(context, workerParams);
  }

  private void updateNotificationProgress(int progress, String url, boolean showNotification) {
    if(showNotification) {
      NotificationHelper.getInstance(getApplicationContext()).updateProgress(progress, url);
    }
  }

  /**
   * Called once, when a 206 body starts to arrive.
   */
  private void showDownloadNotification(boolean showNotification, String title, String description, int iconRes, int priority, String url) {
    if(showNotification) {
      NotificationHelper.getInstance(getApplicationContext()).show(title, description, url, iconRes, priority);
    }
  }

  /**
   * Runs inside CallbackToFutureAdapter.getFuture. The returned callback serves only as the
   * future's debug tag, and the completer stays pending until the asynchronous call reports back.
   */
  private Object attachDownload(@NonNull CallbackToFutureAdapter.Completer<Result> completer) {
    CompletionCallback callback = new CompletionCallback(this, completer);
    Data input = getInputData();
    String url = input.getString(ByteStringDecoder.decode(new byte[]{}, 17));
    String fileName = input.getString(StringDecoder.decode(new byte[]{}, 175));
    // When a key is absent, the defaults are: notifications off, icon and priority 1, task id -1,
    // and opening the file on completion on.
    boolean showNotification = input.getBoolean(StringDecoder.decode(new byte[]{}, 42), false);
    int iconRes = input.getInt(NativeStringDecoder.decodeString(new byte[] {}, 144), 1);
    int priority = input.getInt(ByteStringDecoder.decode(new byte[]{}, 191), 1);
    long taskId = input.getLong(ByteStringDecoder.decode(new byte[]{}, 241), -1L);
    boolean openWhenDone = input.getBoolean(NativeStringDecoder.decodeString(new byte[] {}, 47), true);
    String title = input.getString(Base64DecryptKt.decryptBase64(new byte[] {}, 189));
    String description = input.getString(NativeStringDecoder.decodeString(new byte[] {}, 140));
    // Returns as soon as the request is enqueued; the worker result is set later from OkHttp's
    // callback thread.
    startDownload(url, fileName, taskId, title, description, showNotification, openWhenDone, iconRes, priority, callback);
    return callback;
  }

  /**
   * Runs before the completion event is posted, so listeners see the file already recorded and the
   * notification already marked complete.
   */
  private void onDownloadFinished(String path, String url, boolean showNotification, boolean openWhenDone) {
    File file = new File(path);
    if(showNotification)
      NotificationHelper.getInstance(getApplicationContext()).markComplete(file, url);
    MmkvStringStore.report(NativeStringDecoder.decodeString(new byte[] {}, 46), url, path);
    if(openWhenDone)
      FileOpener.openFile(getApplicationContext(), file);
  }

  /**
   * When called from startDownload, this posts from OkHttp's callback thread rather than the main
   * thread.
   */
  public void postEvent(TaskEvent event) {
    EventBus.getDefault().post(event);
  }

  public void startDownload(String url, String fileName, long taskId, String title, String description, boolean showNotification, boolean openWhenDone, int iconRes, int priority, Callback callback) {
    // The path is built from fileName plus a decoded part, so the same name leads to the same file
    // across runs, which is what lets a download resume.
    String path = TextBuilder.appendDecoded(new byte[] {}, 96, TextBuilder.newBuilder(fileName));
    File file = new File(path);
    AppLog2.debug(Base64DecryptKt.decryptBase64(new byte[] {}, 242), Base64DecryptKt.decryptBase64(new byte[] {}, 14) + file.getPath());
    // An existing regular file fixes the resume offset at its current length; for example, 3000
    // bytes on disk gives an offset of 3000. A missing file or a directory starts from 0.
    if(file.exists() && !file.isDirectory()) {
      try {
        this.outputFile = (new RandomAccessFile(file, Base64DecryptKt.decryptBase64(new byte[] {}, 128)));
        this.downloadedBytes = this.outputFile.length();
      } catch (FileNotFoundException fileNotFoundException) {
        callback.onFailure(null, fileNotFoundException);
      } catch (IOException iOException) {
        callback.onFailure(null, iOException);
      } 
    } else {
      this.downloadedBytes = 0L;
    } 
    AppLog2.info(NativeStringDecoder.decodeString(new byte[] {}, 74), NativeStringDecoder.decodeString(new byte[] {}, 221) + this.downloadedBytes);
    // A new client is created for each download; the call runs on OkHttp's dispatcher threads.
    this.client = new OkHttpClient();
    // Ask only for the part after what is already on disk
    Request request = (new Request.Builder())
      .url(url)
      .header(Base64DecryptKt.decryptBase64(new byte[] {}, 26), TextBuilder.completeDecoded(new byte[] {}, 94, (new StringBuilder())
          .append(Base64DecryptKt.decryptBase64(new byte[] {}, 221)).append(this.downloadedBytes)))
      .build();
    this.downloadCall = this.client.newCall(request);
    this.downloadCall.enqueue(new Callback() {
          @Override
          public void onFailure(@NonNull Call call, @NonNull IOException exception) {
            // A network failure posts a failure event with the exception message and then fails
            // the worker's future.
            DownloadWorker.this.postEvent(new TaskEvent(taskId, 3, (int) taskId, exception.getMessage()));
            callback.onFailure(call, exception);
          }

          @Override
          public void onResponse(@NonNull Call call, @NonNull Response response) {
            int code = response.code();
            String codeMessage = TextBuilder.appendDecodedNumber(new byte[] {}, 135, new StringBuilder(), code);
            AppLog2.debug(Base64DecryptKt.decryptBase64(new byte[] {}, 56), codeMessage);
            // 206 Partial Content: the body continues the existing file
            if(code == 206) {
              byte[] buffer = new byte[2048];
              InputStream stream = null;
              try {
                long contentLength = response.body().contentLength();
                AppLog2.debug(NativeStringDecoder.decodeString(new byte[] {}, 80), Base64DecryptKt.decryptBase64(new byte[] {}, 234) + contentLength);
                DownloadWorker.this.showDownloadNotification(showNotification, title, description, iconRes, priority, url);
                float length = contentLength;
                DownloadWorker.this.postEvent(new TaskEvent(taskId, 0, 0, (int)(1.0F * length / length * 100.0F)));
                stream = response.body().byteStream();
                if(outputFile == null) {
                  outputFile = new RandomAccessFile(file, NativeStringDecoder.decodeString(new byte[] {}, 21));
                }
                long written = downloadedBytes;
                // contentLength covers only the remaining bytes, so the offset is added to get the
                // total. For example, 3000 bytes on disk and a 7000-byte body give a total of
                // 10000; after 2048 more bytes, written is 5048 and progress is 50.
                long total = contentLength + written;
                // Writing starts at the offset, so the new bytes extend what is on disk instead of
                // overwriting it.
                outputFile.seek(written);
                while(true) {
                  int read = stream.read(buffer);
                  // At end of stream, the finishing actions, the completion event and the success
                  // result run in that order.
                  if(read == -1) {
                    DownloadWorker.this.onDownloadFinished(file.getPath(), url, showNotification, openWhenDone);
                    DownloadWorker.this.postEvent(new TaskEvent(taskId, 2, file.getPath()));
                    callback.onResponse(call, response);
                    break;
                  }
                  written += read;
                  outputFile.write(buffer, 0, read);
                  // Float math truncated toward zero, so the value reaches 100 only when written
                  // equals total.
                  int progress = (int)(written * 1.0F / total * 100.0F);
                  // Report only when the percentage grows
                  if(progress <= lastProgress)
                    continue;
                  lastProgress = progress;
                  // The file pointer is reported as the byte position reached, which includes the
                  // earlier offset.
                  long filePointer = outputFile.getFilePointer();
                  AppLog2.debug(Base64DecryptKt.decryptBase64(new byte[] {}, 86), NativeStringDecoder.decodeString(new byte[] {}, 37) + progress);
                  AppLog2.debug(NativeStringDecoder.decodeString(new byte[] {}, 120), Base64DecryptKt.decryptBase64(new byte[] {}, 40) + filePointer);
                  DownloadWorker.this.updateNotificationProgress(progress, url, showNotification);
                  DownloadWorker.this.postEvent(new TaskEvent(taskId, 1, progress, filePointer));
                }
              } catch (IOException exception) {
                DownloadWorker.this.postEvent(new TaskEvent(taskId, 3, (int) taskId, exception.getMessage()));
                callback.onFailure(call, exception);
              } finally {
                // Closes the stream and the file on every path out of the try; errors during
                // closing are dropped.
                try {
                  if(stream != null)
                    stream.close();
                  if(outputFile != null)
                    outputFile.close();
                } catch (IOException ignored) {
                }
              }
            } else {
              // Any status other than 206, including a full 200 reply, is treated as a failure,
              // and the status message becomes the exception text.
              ResponseBody body = response.body();
              if(body != null) {
                String bodyMessage = NativeStringDecoder.decodeString(new byte[] {}, 30) + body.toString();
                AppLog2.debug(NativeStringDecoder.decodeString(new byte[] {}, 30), bodyMessage);
              }
              IOException exception = new IOException(response.message());
              DownloadWorker.this.postEvent(new TaskEvent(taskId, 3, (int) taskId, exception.getMessage()));
              callback.onFailure(call, exception);
            }
          }
        });
  }

  @Override
  @NonNull
  public ListenableFuture<Result> startWork() {
    // The future completes only through the CompletionCallback built in attachDownload.
    return CallbackToFutureAdapter.getFuture(completer -> attachDownload(completer));
  }

  @Override
  @SuppressLint("RestrictedApi")
  public void onStopped() {
    super.onStopped();
    AppLog2.debug(NativeStringDecoder.decodeString(new byte[] {}, 253), NativeStringDecoder.decodeString(new byte[] {}, 182));
    // Cancelling makes OkHttp report onFailure, or makes the body read throw an IOException, so
    // one of the failure paths above posts the failure event.
    if(this.downloadCall != null)
      this.downloadCall.cancel();
  }
}
