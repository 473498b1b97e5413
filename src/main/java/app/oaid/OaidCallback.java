package app.oaid;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/** The callback that OaidService registers: a binder that the service calls back on. */
public interface OaidCallback extends IInterface {
    abstract class CallbackStub extends Binder implements OaidCallback {
        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
