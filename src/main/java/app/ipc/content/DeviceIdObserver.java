/*
 * Forwards each content change notification to DeviceIdManager.postChangeMessage with the type and
 * key fixed at construction, or logs an error when no manager was given.
 */
package app.ipc.content;

import static com.m.codec.NativeStringDecoder.native_decodeString;

import android.database.ContentObserver;

import core.common.util.logging.output.console.Logger2;

public class DeviceIdObserver extends ContentObserver {
    public DeviceIdManager manager;
    public int type;
    public String key;
    static {
        native_decodeString(new byte[]{}, 99);
    }

    public DeviceIdObserver(DeviceIdManager deviceIdManager, int i, String str) {
        // With a null Handler, onChange runs directly on the calling binder thread; the work is
        // then handed to the manager's handler thread.
        super(null);
        this.manager = deviceIdManager;
        this.type = i;
        this.key = str;
    }

    @Override
    public void onChange(boolean z) {
        DeviceIdManager deviceIdManager = this.manager;
        if (deviceIdManager != null) {
            deviceIdManager.postChangeMessage(this.type, this.key);
        } else {
            Logger2.error(native_decodeString(new byte[]{}, 154), native_decodeString(new byte[]{}, 196));
        }
    }
}
