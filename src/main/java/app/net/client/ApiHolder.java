/*
 * Shared singleton implementing ApiModule; it adds no members of its own.
 */
package app.net.client;

import app.platform.sdk.service.internal.module.ApiModule;

public final class ApiHolder implements ApiModule {
    public static final ApiHolder INSTANCE = new ApiHolder();
}
