// Stands in for com.qq.e.comm.pi.DFA of the GDT ad SDK (closed, not served): the plugin's delegate of the
// apk manager (com.qq.e.ads.dfa.GDTApkManager), which loads the downloaded apks and installs one.
package com.qq.e.comm.pi;

import android.content.Context;

import com.qq.e.ads.dfa.GDTApk;

public interface DFA {
    void loadGDTApk();

    void startInstall(Context context, GDTApk apk);
}
