package app.bitmap.util;

import java.util.Calendar;

import app.display.singleton.SingletonBase;
import app.crypto.strings.Base64DecryptKt;
import com.m.codec.NativeStringDecoder;

public class UsageTracker extends SingletonBase {
    public static UsageTracker getTracker() {
        return (UsageTracker) SingletonBase.getInstance(UsageTracker.class);
    }

    private static final String STORE_KEY_A = Base64DecryptKt.decryptBase64(new byte[]{}, 191);
    private static final String STORE_KEY_B = NativeStringDecoder.decodeString(new byte[]{}, 209);
    private static final int MILLIS_PER_DAY = 1000 * 60 * 60 * 24;
    private static final int MILLIS_PER_HOUR = 1000 * 60 * 60;

    private long installTime;
    private long firstActiveTime;
    private long lastActiveTime;


    public int secondsSinceInstall() {
        long now = System.currentTimeMillis();
        if (now > installTime) {
            return (int) ((now - installTime) / 1000);
        } else {
            return 0;
        }
    }

    public boolean isNewDay() {
        return !isSameDay(lastActiveTime, firstActiveTime);
    }


    public void init() {
        long now = System.currentTimeMillis();
        installTime = PrefsStore.getLong(Base64DecryptKt.decryptBase64(new byte[]{}, 29), 0);
        if (0 == installTime) {
            PrefsStore.putLong(NativeStringDecoder.decodeString(new byte[]{}, 43), now);
            installTime = now;
        }

        firstActiveTime = PrefsStore.getLong(NativeStringDecoder.decodeString(new byte[]{}, 230), 0);
        if (0L == firstActiveTime) {
            firstActiveTime = now;
        }

        PrefsStore.putLong(NativeStringDecoder.decodeString(new byte[]{}, 88), now);
        lastActiveTime = now;
    }


    public int secondsSinceLastActive() {
        long now = System.currentTimeMillis();
        if (now > lastActiveTime) {
            return (int) ((now - lastActiveTime) / 1000);
        } else {
            return 0;
        }
    }

    public boolean isSameDayAsInstall() {
        return isSameDay(installTime, lastActiveTime);
    }


    public boolean isSameDay(long needTime, long otherTime) {
        if (needTime == otherTime) {
            return true;
        }

        Calendar needDate = Calendar.getInstance();
        Calendar nowDate = Calendar.getInstance();
        needDate.setTimeInMillis(needTime);
        nowDate.setTimeInMillis(otherTime);
        boolean isSameYear = (needDate.get(Calendar.YEAR) == nowDate
                .get(Calendar.YEAR));
        boolean isSameDate = (needDate.get(Calendar.DAY_OF_YEAR) == nowDate
                .get(Calendar.DAY_OF_YEAR));
        if (isSameYear && isSameDate) {
            return true;
        }
        return false;
    }

    public int daysSinceInstallWithOffset(int timezoneOffset) {
        long now = System.currentTimeMillis();
        if (now > installTime) {
            long offsetMillis = timezoneOffset * MILLIS_PER_HOUR;
            long localInstallTime = installTime + offsetMillis;
            long localNow = now + offsetMillis;
            int installDays = (int) (localInstallTime / MILLIS_PER_DAY);
            int currentDays = (int) (localNow / MILLIS_PER_DAY);
            return currentDays - installDays;
        } else {
            return 0;
        }
    }

    public long millisSinceInstall() {
        long now = System.currentTimeMillis();
        if (now > installTime) {
            return now - installTime;
        } else {
            return 0;
        }
    }

    public int daysSinceInstall() {
        long diff = System.currentTimeMillis() - installTime;
        if (diff > 0L) {
            return (int) (diff / MILLIS_PER_DAY);
        } else {
            return 0;
        }
    }

    public boolean isInstalledOverDay() {
        return lastActiveTime - installTime >= MILLIS_PER_DAY;
    }

    public int daysSinceInstallLocal() {
        return daysSinceInstallWithOffset(8);
    }
}
