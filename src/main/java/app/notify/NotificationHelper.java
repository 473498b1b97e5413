/*
 * Builds, posts and updates ongoing, low-priority notifications, each keyed by a string whose hash
 * becomes the notification id. On API 26 and later, show creates one channel per id. It builds
 * either a custom RemoteViews layout or a standard notification whose tap sends a broadcast to
 * NotificationReceiver, records the key-to-id mapping and posts it. The builder and views from the
 * latest show stay in fields and are reused by the update methods, which take only the id from the
 * key. markComplete also stores a File per key for getFile.
 */
package app.notify;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import app.crypto.strings.Base64DecryptKt;

import com.ads.NotificationReceiver;
import com.dlsj.mfwfyjl.R;
import com.m.codec.NativeStringDecoder;

import java.io.File;
import java.util.HashMap;

public class NotificationHelper {

    public static final String CHANNEL_ID = Base64DecryptKt.decryptBase64(new byte[]{}, 181);
    public static final int STATE_ONE = 1;
    public static final int STATE_THREE = 3;
    public static final int STATE_TWO = 2;
    public static final int TYPE_FOUR = 4;
    public static final int TYPE_ONE = 1;
    public static final int TYPE_THREE = 3;
    public static final int TYPE_TWO = 2;
    /**
     * Created on the first getInstance call and kept, so the Context from that first call is used
     * for every later notification.
     */
    private static NotificationHelper instance;

    private Context context;
    /**
     * Key-to-file map filled by markComplete and cleared per key by cancelByTag.
     */
    private HashMap<String, File> files;
    private NotificationCompat.Builder builder;
    /**
     * Maps a key (the action string passed to show) to its notification id, stored as a decimal
     * string and parsed back before notify or cancel.
     */
    private HashMap<String, String> notificationIds;
    private NotificationManager notificationManager;
    private Notification notification;
    private RemoteViews remoteViews;
    private int smallIconRes = R.drawable.qev;

    private NotificationHelper(Context context) {
        this.notificationManager = ((NotificationManager) context.getSystemService(NativeStringDecoder.decodeString(new byte[]{}, 80)));
        this.context = context;
        this.notificationIds = new HashMap();
        this.files = new HashMap();
    }

    private int computeId(String str) {
        // hashBytes keeps its result below 2^28, so the cast to int is non-negative, and the mask
        // with ~0L keeps every bit. The same string always maps to the same id, so showing it
        // again replaces the earlier notification.
        return (int) (hashBytes(str.getBytes()) & ~0L);
    }

    private NotificationCompat.Builder buildCustomNotification(Context context,int id,String title,String content,String  contentIntentAction,int smallIconRes,  int notificationType)
    {
        // Kept in a field so the update methods can edit this layout later. It is never reset, so
        // after any custom layout has been built, updates edit these views rather than the
        // builder's text.
        this.remoteViews = new RemoteViews(context.getPackageName(), R.layout.aox);
        this.remoteViews.setImageViewResource(R.id.eg8, smallIconRes);

        int titleViewId = R.id.bkg;
        this.remoteViews.setTextViewText(titleViewId, title);
        this.remoteViews.setTextViewText(R.id.kna, content);
        Intent intent = new Intent(context, NotificationReceiver.class);

        intent.setAction(NativeStringDecoder.decodeString(new byte[]{}, 125));

        intent.putExtra(NativeStringDecoder.decodeString(new byte[]{}, 1), notificationType);

        intent.putExtra(NativeStringDecoder.decodeString(new byte[]{}, 132), id);
        intent.putExtra(NativeStringDecoder.decodeString(new byte[]{}, 252), contentIntentAction);
        // The id serves as the request code, so each notification gets its own PendingIntent, and
        // FLAG_UPDATE_CURRENT replaces the extras of an earlier one with the same id.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // One channel per notification id, named after the title. Minimal importance with
            // sound and vibration cleared keeps it silent, and recreating an existing channel id
            // does not change its importance.
            NotificationChannel notificationChannel=new NotificationChannel(String.valueOf(id),title, NotificationManager.IMPORTANCE_MIN);
            notificationChannel.setDescription(content);
            notificationChannel.enableVibration(false);
            notificationChannel.setSound(null, null);
            notificationChannel.setVibrationPattern(null);
            this.notificationManager.createNotificationChannel(notificationChannel);
        }

        // Ongoing and auto-cancel are both set, and the layout is supplied both as the custom
        // content view and through setContent.
        return new NotificationCompat.Builder(context, String.valueOf(id)).setContentTitle(title).setContentText(content).setSmallIcon(smallIconRes).setWhen(System.currentTimeMillis()).setChannelId(String.valueOf(id)).setLargeIcon(BitmapFactory.decodeResource(context.getResources(), smallIconRes)).setContentIntent(pendingIntent).setPriority(NotificationCompat.PRIORITY_LOW).setCustomContentView(this.remoteViews).setContent(this.remoteViews).setVisibility(NotificationCompat.VISIBILITY_PUBLIC).setOngoing(true).setAutoCancel(true);
    }

    private NotificationCompat.Builder buildDefaultNotification(Context context, int id, String title, String content, String action, int smallIcon, int notificationType) {
        Intent intent = new Intent(context, NotificationReceiver.class);
        intent.setAction(NativeStringDecoder.decodeString(new byte[]{}, 28));

        intent.putExtra(Base64DecryptKt.decryptBase64(new byte[]{}, 203), notificationType);
        intent.putExtra(NativeStringDecoder.decodeString(new byte[]{}, 73), id);

        intent.putExtra(NativeStringDecoder.decodeString(new byte[]{}, 228), action);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel(String.valueOf(id), title, NotificationManager.IMPORTANCE_MIN);
            notificationChannel.setDescription(content);
            notificationChannel.enableVibration(false);
            notificationChannel.setSound(null, null);
            notificationChannel.setVibrationPattern(null);
            this.notificationManager.createNotificationChannel(notificationChannel);
        }
        // Same channel and broadcast setup as the custom variant, but with plain title and text,
        // and it alerts only once when reposted under the same id.
        return new NotificationCompat.Builder(context, String.valueOf(id))
                .setContentTitle(title)
                .setContentText(content)
                .setSmallIcon(smallIcon)
                .setWhen(System.currentTimeMillis())
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), smallIcon))
                .setContentIntent(pendingIntent)
                .setPriority(NotificationCompat.PRIORITY_LOW).setDefaults(8)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC).setOngoing(true)
                .setOnlyAlertOnce(true).setAutoCancel(true);
    }

    public static NotificationHelper getInstance(Context context) {
        if (NotificationHelper.instance == null) {
            NotificationHelper.instance =  new NotificationHelper(context);
        }

        return NotificationHelper.instance;
    }

    /**
     * Shifts the running value left four bits and adds each unsigned byte. Whenever bits 28 and up
     * become set, they are XORed back in at bit 4 and then cleared. Example: "AB" gives 65, then
     * 65*16+66 = 1106.
     */
    public long hashBytes(byte[] byArray) {
        int n = byArray.length;
        long n2 = 0;
        for (int i = 0; i < n; ++i) {
            n2 = (n2 << 4) + (long) (byArray[i] & 255);
            long n3 = n2 & ~0xfffffffL;
            if (n3 == 0L) continue;
            n2 ^= n3 >> 24;
            n2 ^= n3;
        }
        return n2;
    }

    public File getFile(String key){
        return this.files.get(key);
    }

    public Notification getNotification(){
        return this.notification;
    }

    /**
     * Changes the most recently built builder whatever the key; the key only chooses the id.
     * Nothing is posted when the key has no recorded id.
     */
    public void updateLargeIcon(Bitmap bitmap,String key){
        int id;
        if (this.notificationManager != null && this.builder != null){
            this.builder.setLargeIcon(bitmap);
            String notificationId=this.notificationIds.get(key);
            if (!TextUtils.isEmpty(notificationId)){
                id= Integer.parseInt(notificationId);
                this.notificationManager.notify(id, this.builder.build());
            }
        }
    }

    public void updateTitle(String title,String key){
        int id;
        if (this.notificationManager != null && this.builder != null) {
            if (this.remoteViews != null) {
                // With a custom layout the title lives in the RemoteViews, so changing only the
                // builder's title would not alter what is shown.
                this.remoteViews.setTextViewText(R.id.bkg, title);
            } else {
                this.builder.setContentTitle(title);
            }
            String notificationId=this.notificationIds.get(key);
            if (!TextUtils.isEmpty(notificationId)) {
                id = Integer.parseInt(notificationId);
                this.notificationManager.notify(id, this.builder.build());

            }
        }
    }

    public void cancelByTag(String key){
        int id;
        if (this.notificationManager != null) {
            String notificationId=this.notificationIds.get(key);
            if (!TextUtils.isEmpty(notificationId)) {
                id = Integer.parseInt(notificationId);
                this.notificationManager.cancel(id);
                this.notificationIds.remove(notificationId);
            }
            // The stored file for the key is dropped even when no id was recorded.
            this.files.remove(key);
        }
    }

    public void setSmallIcon2(int smallIcon2) {
        // Used by the next show call; notifications already posted keep their icon.
        this.smallIconRes = smallIcon2;
    }

    public void updateProgress(int progress, String key) {
        int notificationId2;
        if (this.notificationManager == null || this.builder == null) {
            return;
        }

        // On the custom layout the progress bar takes the place of the content text, with 100 as
        // the maximum.
        if (this.remoteViews != null) {
            this.remoteViews.setViewVisibility(R.id.pdc, View.VISIBLE);
            this.remoteViews.setViewVisibility(R.id.kna, View.GONE);
            this.remoteViews.setProgressBar(R.id.pdc, 100, progress, false);
        } else {

            // On the standard notification the text shows the percentage with a suffix, and at 100
            // or more a fixed completion text replaces it.
            builder.setContentText(progress + NativeStringDecoder.decodeString(new byte[]{}, 212));
            builder.setProgress(100, progress, false);
            if (progress >= 100) {

                builder.setContentText(Base64DecryptKt.decryptBase64(new byte[]{}, 100));
            }

        }

        String notificationId1=notificationIds.get(key);
        if (!TextUtils.isEmpty(notificationId1)) {
            notificationId2 = Integer.parseInt(notificationId1);
            notificationManager.notify(notificationId2, builder.build());
        }

    }

    public void markComplete(File file, String key) {
        int id;
        if ((this.notificationManager == null) || (this.builder == null)) {
            return;
        }

        if (this.remoteViews != null) {
            // 8 and 0 are View.GONE and View.VISIBLE, so the bar is hidden and the content text is
            // shown again.
            this.remoteViews.setViewVisibility(R.id.pdc, 8);
            this.remoteViews.setTextViewText(R.id.bkg, NativeStringDecoder.decodeString(new byte[]{}, 122));
            this.remoteViews.setViewVisibility(R.id.kna, 0);
            this.remoteViews.setProgressBar(R.id.pdc, 100, 100, false);
        } else {
            this.builder.setContentText(Base64DecryptKt.decryptBase64(new byte[]{}, 197));
            this.builder.setProgress(100, 100, false);
        }

        // Fallback id string used when the key is empty or unknown.
        String notificationId = Base64DecryptKt.decryptBase64(new byte[]{}, 128);
        if ((this.notificationIds != null) && (!TextUtils.isEmpty(key)) && (this.notificationIds.containsKey(key))) {
            notificationId = this.notificationIds.get(key);
        }
        if (!TextUtils.isEmpty(notificationId)) {
            id = Integer.parseInt(notificationId);
            this.notificationManager.notify(id, this.builder.build());
        }
        // Stored even when nothing was posted, so getFile works for this key afterwards.
        this.files.put(key, file);
    }

    public void show(String title, String content, String  contentIntentAction,int smallIcon, int notificationType) {

        // An empty action gives no key and no id, so nothing is shown.
        if (TextUtils.isEmpty(contentIntentAction)) return;

        NotificationCompat.Builder builder = null;

        // The action string doubles as the key for later update and cancel calls.
        int id = computeId(contentIntentAction);

        notificationIds.put(contentIntentAction, String.valueOf(id));

        // For TYPE_THREE the previously built notification is reused.
        if (notificationType == TYPE_TWO) {
            // The icon comes from smallIconRes, set through setSmallIcon2, and the smallIcon
            // argument is what goes into the broadcast intent's type extra.
            this.builder = (builder = buildCustomNotification(this.context, id, title, content, contentIntentAction, this.smallIconRes, smallIcon));


        } else if (notificationType != TYPE_THREE) {
            this.builder = (builder = buildDefaultNotification(this.context, id, title, content, contentIntentAction ,  this.smallIconRes, smallIcon));
        }

        // For TYPE_THREE this needs this.builder from an earlier show.
        this.notification = this.builder.build();

        // Cancelling first removes any notification already posted under this id before the new
        // one goes up.
        this.cancelById(id);

        this.notificationManager.notify(id, this.notification);

    }

    public void cancelById(int id){
        if (this.notificationManager != null) {
            this.notificationManager.cancel(id);
            // Removes an entry only when its key equals the id in decimal, so entries keyed by
            // action strings, as show stores them, stay in the map.
            this.notificationIds.remove(String.valueOf(id));
        }
    }


}
