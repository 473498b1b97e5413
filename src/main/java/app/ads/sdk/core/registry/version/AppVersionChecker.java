package app.ads.sdk.core.registry.version;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.m.codec.StringDecoder;

import app.crypto.strings.Base64DecryptKt;
import app.bitmap.util.MmkvStringStore;

public class AppVersionChecker {

    // Cache version info để tránh gọi PackageManager nhiều lần
    private static long cachedVersionCode = -1;
    private static String cachedVersionName = "";
    private static final String keySize = StringDecoder.decodeString(new byte[]{}, 42);

    /**
     * Kiểm tra xem app có update hay không
     *
     * @param context Context của ứng dụng
     * @return true nếu app update (version code hoặc version name thay đổi hoặc is old
     * version), false nếu không đổi
     */
    public static boolean isVersionChanged(Context context) {
        if (MmkvStringStore.getBoolean(Base64DecryptKt.decryptBase64(new byte[]{}, 5), "")) {
            if (MmkvStringStore.getBoolean(StringDecoder.decodeString(new byte[]{}, 242), "")) {
                long currentVersionCode = getVersionCode(context);

                // Lấy version info đã lưu
                long savedVersionCode = MmkvStringStore.getLong(Base64DecryptKt.decryptBase64(new byte[]{}, 82), "", -1);
                String savedVersionName = MmkvStringStore.getString(StringDecoder.decodeString(new byte[]{}, 83), "", "");

                // Kiểm tra version code hoặc version name có khác không
                return currentVersionCode != savedVersionCode || !cachedVersionName.equals(savedVersionName);
            }
            return true;
        }
        return true;
    }

    /**
     * Lưu thông tin version hiện tại sau khi đã kiểm tra update
     *
     * @param context Context của ứng dụng
     */
    public static void saveCurrentVersion(Context context) {
        long currentVersionCode = getVersionCode(context);

        // Lưu cả version code và version name
        MmkvStringStore.putLong(Base64DecryptKt.decryptBase64(new byte[]{}, 82), "", currentVersionCode);
        MmkvStringStore.putString(StringDecoder.decodeString(new byte[]{}, 83), "", cachedVersionName);
    }

    /**
     * Lấy version code (cache để tối ưu hiệu năng) Chỉ gọi PackageManager một lần và cache kết quả
     */
    public static long getVersionCode(Context context) {
        // Nếu chưa cache thì lấy thông tin version từ PackageManager
        if (cachedVersionCode == -1) {
            PackageManager packageManager = context.getPackageManager();
            try {
                PackageInfo packageInfo = packageManager.getPackageInfo(
                        context.getPackageName(), 0);
                // Sử dụng getLongVersionCode() cho Android 9+
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
                    cachedVersionCode = packageInfo.getLongVersionCode();
                } else {
                    cachedVersionCode = packageInfo.versionCode;
                }
                cachedVersionName = packageInfo.versionName;
            } catch (PackageManager.NameNotFoundException e) {
                // Nếu không lấy được thông tin version thì coi như version = -1
                e.printStackTrace();
                cachedVersionCode = -1;
            }
        }
        return cachedVersionCode;
    }
}
