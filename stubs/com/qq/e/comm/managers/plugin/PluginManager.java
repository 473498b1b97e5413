// Stands in for the GDT ad SDK's plugin manager (closed, not served): it holds the plugin's factory
// (com.qq.e.comm.pi.POFactory stand-in); no plugin is loaded.
package com.qq.e.comm.managers.plugin;

import com.qq.e.comm.pi.POFactory;

public class PluginManager {
    private final POFactory factory = new POFactory();

    public POFactory getPOFactory() {
        return factory;
    }
}
