// Stands in for com.qq.e.comm.constants.CustomPkgConstants of the GDT ad SDK (closed, not served):
// the key that a customised SDK build masks its asset plugin with; a plain build has none.
package com.qq.e.comm.constants;

public class CustomPkgConstants {
    public static String getAssetPluginXorKey() {
        return "";
    }
}
