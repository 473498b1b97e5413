package com.bytedance.pangle.plugin;

import java.util.ArrayList;
import java.util.List;

/** A plug-in of the framework, by package: the host's native libraries that it shares (copied beside its own). */
public final class Plugin {
    public final String mPkgName;
    public final List<String> mSharedHostSos = new ArrayList<>();

    public Plugin(String pkgName) {
        this.mPkgName = pkgName;
    }
}
