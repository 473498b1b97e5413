/*
 * Stores a byte array that is not valid UTF-8 through SharedPreferencesStore and checks that it
 * reads back byte for byte. AppContext is given the application first.
 */
package app.prefs.store;

import static org.junit.Assert.assertArrayEquals;

import app.crypto.cipher.AppContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SharedPreferencesStoreBytesTest {

    @Test
    public void bytesThatAreNoUtf8ReadBackAsStored() {
        AppContext.INSTANCE.init(RuntimeEnvironment.getApplication());
        SharedPreferencesStore store = new SharedPreferencesStore();
        // 0xC3 followed by 0x28 is an invalid UTF-8 pair, and neither 0xFF nor a lone 0x80 can
        // start a sequence. A round trip through text decoding would therefore alter them.
        byte[] blob = {(byte) 0xC3, 0x28, (byte) 0xFF, 0x00, (byte) 0x80, 0x41};
        store.putBytes("blob", blob);
        assertArrayEquals(blob, store.getBytes("blob"));
    }
}
