// Stands in for the GDT ad SDK's plugin manager (closed, not served): it holds the plugin's factory
// (com.qq.e.comm.pi.POFactory stand-in); no plugin is loaded, so the factory is always at hand.
package com.qq.e.comm.managers.plugin;

import com.qq.e.comm.pi.POFactory;

public class PluginManager {
    private final POFactory factory = new POFactory();

    public POFactory getPOFactory() {
        return factory;
    }

    public POFactory getPOFactory(boolean force, boolean preload) throws PluginException {
        return factory;
    }

    public int getStartCaller(int from) {
        return from;
    }
}
