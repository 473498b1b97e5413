// Stands in for com.qq.e.comm.managers.status.SDKStatus of the GDT ad SDK (closed, not served): the
// version of the plugin built into the SDK; this app builds none in (0).
package com.qq.e.comm.managers.status;

public class SDKStatus {
    public static int getBuildInPluginVersion() {
        return 0;
    }
}
