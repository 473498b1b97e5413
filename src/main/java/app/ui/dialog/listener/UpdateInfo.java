/*
 * Holds one update offer: values read from a string map plus state flags such as ready, forced,
 * started and downloaded that the dialog flow sets. The map constructor reads each key with a
 * fallback and parses three numeric fields with Integer.parseInt. Several getters alias one field:
 * getKey returns fileName, getName and getTitle return versionName, getSubtitle and getDescription
 * return message, and getDownloadUrl returns url.
 */
package app.ui.dialog.listener;

import android.text.TextUtils;

import com.m.codec.StringDecoder;
import app.crypto.strings.Base64DecryptKt;

import java.util.HashMap;

public class UpdateInfo {
    private String updateType;
    private String message;
    private int targetVersion;
    private String url;
    /**
     * Set by UpdateDialogTask to true only when a stored file path for fileName still exists.
     */
    private boolean ready;
    /**
     * Never set by the map constructor; it stays false unless setForced is called.
     */
    private boolean forced;
    private int versionCode;
    private long time;
    private String fileName;
    private int level;
    private String versionName;
    private boolean started;
    private boolean downloaded;
    /**
     * Has a setter but no getter here.
     */
    private long taskId;

    public UpdateInfo() {
    }

    /**
     * A null map leaves every field at its default: null strings, zero numbers and false flags.
     */
    public UpdateInfo(HashMap<String, String> data) {
        if (data != null) {
            this.url = readValue(data, Base64DecryptKt.decryptBase64(new byte[0], 153), "");
            this.fileName = readValue(data, StringDecoder.decodeString(new byte[0], 113), "");
            this.message = readValue(data, Base64DecryptKt.decryptBase64(new byte[0], 155), "");
            this.updateType = readValue(data, Base64DecryptKt.decryptBase64(new byte[0], 14), "");
            this.versionName = readValue(data, Base64DecryptKt.decryptBase64(new byte[0], 20), "");
            // parseInt throws NumberFormatException for a non-numeric value, including an empty
            // string or a null stored under a present key.
            this.versionCode = Integer.parseInt(readValue(data, Base64DecryptKt.decryptBase64(new byte[0], 121), StringDecoder.decodeString(new byte[0], 137)));
            this.targetVersion = Integer.parseInt(readValue(data, Base64DecryptKt.decryptBase64(new byte[0], 150), Base64DecryptKt.decryptBase64(new byte[0], 142)));
            this.level = Integer.parseInt(readValue(data, Base64DecryptKt.decryptBase64(new byte[0], 214), Base64DecryptKt.decryptBase64(new byte[0], 223)));
        }
    }

    /**
     * Uses containsKey, so a key present with a null value yields null rather than the fallback.
     */
    private String readValue(HashMap<String, String> map, String key, String fallback) {
        return map.containsKey(key) ? map.get(key) : fallback;
    }

    public int getUpdateType() {
        // A null or empty type reads as 0, which UpdateDialogTask treats as nothing to show; a
        // non-numeric type throws NumberFormatException.
        return TextUtils.isEmpty(this.updateType) ? 0 : Integer.parseInt(this.updateType);
    }

    public String getMessage() {
        return this.message;
    }

    public int getTargetVersion() {
        return this.targetVersion;
    }

    public String getUrl() {
        return this.url;
    }

    public boolean isForced() {
        return this.forced;
    }

    public boolean isReady() {
        return this.ready;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getVersionCode() {
        return this.versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public void setTargetVersion(int targetVersion) {
        this.targetVersion = targetVersion;
    }

    public int getLevel() {
        return this.level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }

    public void setForced(boolean forceInstall) {
        this.forced = forceInstall;
    }

    public String getFileName() {
        return this.fileName;
    }

    public long getTime() {
        return this.time;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public String getVersionName() {
        return this.versionName;
    }

    public void setUpdateType(String updateType) {
        this.updateType = updateType;
    }

    public String getKey() {
        return this.fileName;
    }

    public String getName() {
        return this.versionName;
    }

    public String getTitle() {
        return this.versionName;
    }

    public String getSubtitle() {
        return this.message;
    }

    public String getDescription() {
        return this.message;
    }

    public String getDownloadUrl() {
        return this.url;
    }

    public boolean hasStarted() {
        return this.started;
    }

    public void setStarted(boolean started) {
        this.started = started;
    }

    public boolean isDownloaded() {
        return this.downloaded;
    }

    public void setDownloaded(boolean downloaded) {
        this.downloaded = downloaded;
    }

    public void setTaskId(long taskId) {
        this.taskId = taskId;
    }
}
