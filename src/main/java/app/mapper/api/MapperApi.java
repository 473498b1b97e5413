/*
 * Declares calls that build device and memory info models from an Activity or Context.
 */
package app.mapper.api;

public interface MapperApi {
    app.books.model.DeviceInfo collectDeviceInfo(android.app.Activity activity);

    app.books.model.DeviceInfo2 collectMemoryInfo(android.content.Context context);
}
