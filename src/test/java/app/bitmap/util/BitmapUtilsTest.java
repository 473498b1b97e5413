package app.bitmap.util;

import static org.junit.Assert.assertNull;

import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BitmapUtilsTest {

  @Test
  public void aFailedDownloadAnswersNoBitmapNotTheLastOne() {
    // the bitmap an earlier download left behind
    BitmapUtils.setLastBitmap(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
    try {
      // nothing listens on this port, so the download fails
      assertNull(BitmapUtils.downloadBitmap("http://127.0.0.1:1/logo.png"));
    } finally {
      BitmapUtils.setLastBitmap(null);
    }
  }
}
