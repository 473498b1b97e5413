// Stands in for com.qq.e.comm.constants.Sig of the GDT ad SDK (closed, not served): the signature of
// the plugin that the SDK ships in its assets. This app ships no such plugin, so there is none.
package com.qq.e.comm.constants;

public class Sig {
    public static final String ASSET_PLUGIN_SIG = null;
}
