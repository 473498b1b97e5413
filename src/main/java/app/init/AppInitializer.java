/*
 * Deprecated setup contract: initialize receives the app context with a config builder and loader,
 * and configure receives the app context with a registry.
 */
package app.init;

import android.content.Context;

import androidx.annotation.NonNull;

import app.lib.core.AppRegistry;
import app.lib.core.ConfigBuilder;
import app.lib.core.ConfigLoader;

@Deprecated
public interface AppInitializer
{
    void initialize(@NonNull Context appContext, @NonNull ConfigBuilder cfgBuilder,    @NonNull ConfigLoader configLoader);
    void configure(@NonNull Context appContext, @NonNull AppRegistry    registry);
}
