/*
 * Wraps a 10-byte body in ProgressResponseBody, reads it whole, and checks the final progress
 * update: 0 bytes in the last read, 10 read, 10 total.
 */
package app.download.progress;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;
import okhttp3.ResponseBody;
import org.junit.Test;

public class ProgressResponseBodyTest {

  @Test
  public void readingTheBodyReportsEachChunkAndTheTotalRead() throws Exception {
    List<long[]> updates = new ArrayList<>();
    DownloadListener listener = new DownloadListener() {
      @Override public void update(long byteCount, long bytesRead, long totalBytes) {
        updates.add(new long[] {byteCount, bytesRead, totalBytes});
      }
      @Override public void onSuccess(boolean isEmptyList) {}
      @Override public void onFailed(Throwable error) {}
      @Override public void onClose() {}
    };

    // Built from a 10-character ASCII string with no media type, the body's length is 10, which
    // becomes the total.
    String text = new ProgressResponseBody(ResponseBody.create("0123456789", null), listener).string();

    assertEquals("0123456789", text);
    // Only the last update is checked, since how many chunk updates come before it depends on
    // buffering.
    long[] last = updates.get(updates.size() - 1);
    assertEquals(0, last[0]); // the end of the stream adds nothing
    assertEquals(10, last[1]);
    assertEquals(10, last[2]);
  }
}
