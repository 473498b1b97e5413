/*
 * Bridges an OkHttp callback to the future a worker returns. A network failure completes the
 * completer with that exception, and any response completes it with a successful worker result.
 */
package app.download.worker;

import androidx.annotation.NonNull;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.work.ListenableWorker;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class CompletionCallback implements Callback {
  public final DownloadWorker worker;
  
  public final CallbackToFutureAdapter.Completer<ListenableWorker.Result> completer;
  
  public CompletionCallback(DownloadWorker worker, CallbackToFutureAdapter.Completer<ListenableWorker.Result> completer) {
    this.worker = worker;
    this.completer = completer;
  }
  
  @Override
  public void onFailure(@NonNull Call call, @NonNull IOException exception) {
    this.completer.setException(exception);
  }
  
  @Override
  public void onResponse(@NonNull Call call, @NonNull Response response) {
    // Sets success without looking at the response; DownloadWorker calls this only after the whole
    // body has been written to disk.
    this.completer.set(ListenableWorker.Result.success());
  }
}
