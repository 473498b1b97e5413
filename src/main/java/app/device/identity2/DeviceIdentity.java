/*
 * Builds a persistent device id by hashing the first usable device identifier into a name-based
 * UUID, and keeps it in preferences together with a token. A shared lazily created instance
 * exposes it. getDeviceId reads the stored id and, once the ad manager has started and a 1500 ms
 * wait has passed, calls updateDeviceId. updateDeviceId accepts a supplied id or falls back to
 * initDeviceId, which walks the device sources. isValidId gates each step, and getToken returns
 * the token hex-encoded.
 */
package app.device.identity2;

import android.os.Build;
import android.text.TextUtils;

import com.welbetra.DeviceInfo2;
import com.m.codec.StringDecoder;

import java.util.UUID;
import java.util.regex.Pattern;

import app.crypto.strings.decode.impl.StringDecrypter;
import app.crypto.text.codec.TextBuilder;
import app.bitmap.util.AppLog2;
import app.bitmap.util.ByteDecoder;
import app.bitmap.util.PrefsStore;
import app.ads.core.AdManager;

/**
 * The instance is made on the first getInstance call and reused after that.
 */
public class DeviceIdentity {
    private static DeviceIdentity instance;
    /**
     * Seed text kept next to the id in preferences, and returned hex-encoded by getToken.
     */
    private String token;
    private String deviceId;
    /**
     * Zero until getDeviceId first finds no stored id while the ad manager is started, and never
     * reset after that.
     */
    private long startTime;
    /**
     * Counts retries; above zero it stops updateDeviceId from returning early on an empty id.
     */
    private int retryCount;
    public static DeviceIdentity getInstance() {
        if (instance == null) {
            instance = new DeviceIdentity();
        }
        return instance;
    }

    // Tries several device sources in turn until one yields a valid id, then stores it.
    private void initDeviceId() {
        String clientUniqueId;
        // Below Android O, IMEI plus hardware is the first seed. nameUUIDFromBytes is
        // deterministic, so the same seed always gives the same id.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            String imei = DeviceInfo2.getImeiOrFallback();
            clientUniqueId = imei + DeviceInfo2.getHardware();
            if (!TextUtils.isEmpty(clientUniqueId)) {
                token = TextBuilder.decodeText(new byte[]{}, 41, new StringBuilder().append(DeviceInfo2.getHardware()));
                deviceId = UUID.nameUUIDFromBytes(clientUniqueId.getBytes()).toString();
            }
            AppLog2.debug(StringDecrypter.decrypt(new byte[]{}, 173), TextBuilder.mixText(new byte[]{}, 122, new StringBuilder(), clientUniqueId));
        }

        // Each later block runs only while deviceId still fails isValidId, so the first source
        // that yields a valid id wins and the rest are skipped.
        if (!isValidId(deviceId)) {
            String mac = DeviceInfo2.getMacAddress();
            clientUniqueId = mac;
            if (!TextUtils.isEmpty(clientUniqueId)) {
                token = TextBuilder.decodeText(new byte[]{}, 100, TextBuilder.createBuilder(mac));
                deviceId = UUID.nameUUIDFromBytes(clientUniqueId.getBytes()).toString();
            }
            AppLog2.debug(StringDecrypter.decrypt(new byte[]{}, 182), TextBuilder.mixText(new byte[]{}, 207, new StringBuilder(), mac));
        }

        if (!isValidId(deviceId)) {
            String salt = DeviceInfo2.getStoredSalt();
            clientUniqueId = salt;
            if (!TextUtils.isEmpty(clientUniqueId)) {
                token = TextBuilder.decodeText(new byte[]{}, 63, TextBuilder.createBuilder(salt));
                deviceId = UUID.nameUUIDFromBytes(clientUniqueId.getBytes()).toString();
            }
            AppLog2.debug(StringDecoder.decodeString(new byte[]{}, 237), TextBuilder.mixTextAlt(new byte[]{}, 231, new StringBuilder(), salt));
        }

        if (!isValidId(deviceId)) {
            boolean matchesPrimaryBrand;
            String brand = DeviceInfo2.getBrand();
            String manufacturer = brand;
            // This source is used only when the lower-cased brand equals one of two decoded names.
            if (!TextUtils.isEmpty(brand)) {
                matchesPrimaryBrand = manufacturer.toLowerCase().equals(StringDecrypter.decrypt(new byte[]{}, 251));
                if (matchesPrimaryBrand || manufacturer.toLowerCase().equals(StringDecoder.decodeString(new byte[]{}, 205))) {
                    clientUniqueId = DeviceInfo2.getSystemProperty("") + DeviceInfo2.getHardware();
                    if (!TextUtils.isEmpty(clientUniqueId)) {
                        token = TextBuilder.decodeTextAlt(new byte[]{28, 40}, 214, new StringBuilder().append(DeviceInfo2.getHardware()));
                        deviceId = UUID.nameUUIDFromBytes(clientUniqueId.getBytes()).toString();
                    }
                    AppLog2.debug(StringDecoder.decodeString(new byte[]{}, 8), TextBuilder.mixText(new byte[]{}, 129, new StringBuilder(), clientUniqueId));
                }
            }
        }

        if (!isValidId(deviceId) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String serial = DeviceInfo2.getSerialViaReflection();
            // The serial is used only when it is non-empty and differs from a decoded value.
            if (!TextUtils.isEmpty(serial) && !serial.equals(StringDecrypter.decrypt(new byte[]{}, 110))) {
                clientUniqueId = DeviceInfo2.getSerialViaReflection() + DeviceInfo2.getBuildId();
                if (!TextUtils.isEmpty(clientUniqueId)) {
                    token = TextBuilder.decodeTextAlt(new byte[]{}, 138, new StringBuilder().append(DeviceInfo2.getBuildId()));
                    deviceId = UUID.nameUUIDFromBytes(clientUniqueId.getBytes()).toString();
                }
                AppLog2.debug(StringDecoder.decodeString(new byte[]{}, 249), TextBuilder.mixText(new byte[]{}, 3, new StringBuilder(), clientUniqueId));
            }
        }

        if (!isValidId(deviceId)) {
            clientUniqueId = DeviceInfo2.getBootTimeOffset() + DeviceInfo2.getHardware();
            if (!TextUtils.isEmpty(clientUniqueId)) {
                token = TextBuilder.decodeTextAlt(new byte[]{}, 47, new StringBuilder().append(DeviceInfo2.getHardware()));
                deviceId = UUID.nameUUIDFromBytes(clientUniqueId.getBytes()).toString();
            }
            AppLog2.debug(StringDecrypter.decrypt(new byte[]{}, 201), TextBuilder.mixText(new byte[]{}, 87, new StringBuilder(), clientUniqueId));
        }

        // When no source gives a valid id, a decoded constant is used instead.
        if (!isValidId(deviceId)) {
            AppLog2.debug(StringDecoder.decodeString(new byte[]{}, 81), StringDecoder.decodeString(new byte[]{}, 246));
            deviceId = StringDecoder.decodeString(new byte[]{}, 13);
        }

        // The id and token are written to preferences unless the id equals a decoded value; in
        // that case they stay in memory only.
        if (!deviceId.equals(StringDecrypter.decrypt(new byte[]{}, 170))) {
            PrefsStore.getStore().putString(StringDecoder.decodeString(new byte[]{}, 110), deviceId);
            PrefsStore.getStore().putString(StringDecoder.decodeString(new byte[]{}, 2), token);
        }
    }
    public void setDeviceId(String deviceId) {
        updateDeviceId(deviceId, false);
    }
    public void updateDeviceId(String id, boolean force) {
        // A valid stored id always wins, and the argument is then ignored.
        deviceId = PrefsStore.getString2(StringDecoder.decodeString(new byte[]{}, 114), "");
        if (isValidId(deviceId)) {
            return;
        }
        // With retryCount 0 and an empty id, the count becomes 1 and nothing else happens; the
        // next such call goes on to the checks below.
        if (retryCount <= 0 && TextUtils.isEmpty(id)) {
            retryCount += 1;
            return;
        }
        AppLog2.debug(StringDecoder.decodeString(new byte[]{}, 32),  TextBuilder.mixTextAlt(new byte[]{}, 214, new StringBuilder(), id));
        if (isValidId(id)) {
            token = StringDecoder.decodeString(new byte[]{}, 230);
            deviceId = UUID.nameUUIDFromBytes(id.getBytes()).toString();
            PrefsStore.getStore().putString(StringDecrypter.decrypt(new byte[]{}, 133), deviceId);
            PrefsStore.getStore().putString(StringDecrypter.decrypt(new byte[]{}, 52), token);
        } else {
            // The full source walk runs only if the ad manager reports a last activity or the
            // caller forces it.
            if (AdManager.getInstance().getLastActivity() != null || force) {
                initDeviceId();
            }
        }
    }
    // An id is valid when it is non-empty and does not match the rejection pattern.
   public  boolean isValidId(String id) {
        if (TextUtils.isEmpty(id)) {
            return false;
        }
        // The pattern is compiled on each call, and matches() rejects an id only when the whole
        // string matches.
        Pattern pattern = Pattern.compile(StringDecoder.decodeString(new byte[]{}, 159));
        return !pattern.matcher(id).matches();
    }
    public String getDeviceId() {
        // The in-memory id is overwritten from preferences on every call, so ids that were set but
        // not stored read back as empty.
        deviceId = PrefsStore.getString2(StringDecrypter.decrypt(new byte[]{}, 1), "");
        if (TextUtils.isEmpty(deviceId) && AdManager.getInstance().isStarted()){
            // Example: a first empty read at t=0 records startTime, a read at 1000 ms does
            // nothing, and a read at 1600 ms retries; every later empty read retries as well.
            if (startTime == 0) {
                startTime = System.currentTimeMillis();
            } else if (System.currentTimeMillis() - startTime > 1500) {
                // Incrementing before the call makes retryCount at least 1, so updateDeviceId
                // skips its empty-id early return.
                retryCount++;
                updateDeviceId(DeviceInfo2.getImeiCached(), true);
            }
        }
        return deviceId;
    }
    public String getToken() {
        // The lookup order is memory, then preferences, then a decoded default, so the token is
        // never empty afterwards.
        if (TextUtils.isEmpty(token)) {
            token = PrefsStore.getStore().getString(StringDecrypter.decrypt(new byte[]{}, 231), "");
            if (TextUtils.isEmpty(token)) {
                token = StringDecoder.decodeString(new byte[]{}, 221);
            }
        }
        // getBytes() uses the platform default charset, and the hex string is rebuilt and logged
        // on every call.
        String result = ByteDecoder.encodeHex(token.getBytes());
        AppLog2.debug(StringDecrypter.decrypt(new byte[]{}, 80), TextBuilder.mixTextAlt(new byte[]{}, 246, new StringBuilder(), result));
        return result;
    }
}
