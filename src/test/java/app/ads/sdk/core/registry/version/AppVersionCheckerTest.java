/*
 * Checks that AppVersionChecker.isVersionChanged answers false right after saveCurrentVersion on
 * the same context. Four MMKV stores, named by decoded strings, are in play: two are seeded before
 * saving, and all four are cleared after each test so no saved version carries into another test.
 */
package app.ads.sdk.core.registry.version;

import static org.junit.Assert.assertFalse;

import android.content.Context;

import app.crypto.strings.Base64DecryptKt;
import com.m.codec.StringDecoder;
import com.tencent.mmkv.MMKV;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppVersionCheckerTest {

    private final String[] stores = {
            Base64DecryptKt.decryptBase64(new byte[]{}, 5), StringDecoder.decodeString(new byte[]{}, 242),
            Base64DecryptKt.decryptBase64(new byte[]{}, 82),
            StringDecoder.decodeString(new byte[]{}, 83)};

    @After
    public void clearStores() {
        for (String store : stores) {
            MMKV.mmkvWithID(store).clearAll();
        }
    }

    @Test
    public void theVersionJustSavedIsNotReportedAsAnUpdate() {
        Context context = RuntimeEnvironment.getApplication();
        // MMKV must be initialized with a context before any store is opened, so this runs before
        // the stores are seeded.
        MMKV.initialize(context);
        MMKV.mmkvWithID(stores[0]).encode("", true);
        MMKV.mmkvWithID(stores[1]).encode("", true);
        // The save comes after seeding so the check reads the version just written.
        AppVersionChecker.saveCurrentVersion(context);
        assertFalse(AppVersionChecker.isVersionChanged(context));
    }
}
