package com.kwad.sdk.core.download;

/** What the SDK knows of an app that it downloads: shown in its notifications. */
public class DownloadParams {
    public String mDownloadid;
    public String mAppName;
    public String mPkgname;
    public long mAppSize;
    public String mAppIcon;
    public int mTaskId;
    public String filePath;
    public boolean requestInstallPermission;
    public String mFileUrl;
    public String mVersion;
    public boolean downloadEnablePause;
    public String mVersionCode;
    public String mShortDesc;
    public String mFileMd5;
    public int downloadPlace;
}
