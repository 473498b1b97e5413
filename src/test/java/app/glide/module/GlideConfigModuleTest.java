/*
 * Builds a one-entry zip in the app's cache directory and checks that Glide's registry has a
 * loader for a StringPair of zip path and entry name, whose fetcher streams back the entry's exact
 * bytes. The fetcher is driven directly. Its callback copies the stream into a buffer, and a read
 * error or onLoadFailed fails the test through an AssertionError.
 */
package app.glide.module;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import androidx.annotation.NonNull;
import app.glide.model.StringPair;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.ModelLoader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GlideConfigModuleTest {

  @Test
  @SuppressWarnings("unchecked")
  public void glideFindsTheModuleAndReadsAZipEntry() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    File zip = new File(app.getCacheDir(), "icons.zip");
    byte[] bytes = {1, 2, 3, 4};
    try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
      out.putNextEntry(new ZipEntry("a/icon.png"));
      out.write(bytes);
    }
    StringPair model = StringPair.of(zip.getPath(), "a/icon.png");

    // The manifest's meta-data is how Glide finds the module; its registry then knows the model.
    List<ModelLoader<StringPair, ?>> loaders = Glide.get(app).getRegistry().getModelLoaders(model);
    assertTrue(!loaders.isEmpty());
    // The registry returns wildcard-typed loaders, and the double cast through ModelLoader<?, ?>
    // lets the first one be used as an InputStream loader. Only that first loader is exercised.
    ModelLoader<StringPair, InputStream> loader = (ModelLoader<StringPair, InputStream>) (ModelLoader<?, ?>) loaders.get(0);
    // Width and height 0 with empty Options: only the fetcher is used, so sizing plays no part.
    DataFetcher<InputStream> fetcher = loader.buildLoadData(model, 0, 0, new Options()).fetcher;
    ByteArrayOutputStream read = new ByteArrayOutputStream();
    fetcher.loadData(Priority.NORMAL, new DataFetcher.DataCallback<InputStream>() {
      @Override public void onDataReady(InputStream data) {
        try {
          for (int b; (b = data.read()) != -1; ) read.write(b);
        } catch (Exception e) {
          throw new AssertionError(e);
        }
      }

      @Override public void onLoadFailed(@NonNull Exception e) {
        throw new AssertionError(e);
      }
    });
    // Cleanup comes after the callback has copied the data, so the comparison reads the buffer and
    // not the stream.
    fetcher.cleanup();
    assertArrayEquals(bytes, read.toByteArray());
  }
}
