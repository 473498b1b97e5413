// Stands in for com.qq.e.comm.managers.plugin.PluginException of the GDT ad SDK (closed, not served):
// the failure to have the SDK's plugin, which its start tasks catch.
package com.qq.e.comm.managers.plugin;

public class PluginException extends Exception {
}
