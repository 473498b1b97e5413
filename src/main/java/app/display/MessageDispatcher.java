/*
 * Routes Android messages posted to one main-thread Handler out to a list of registered listeners.
 * A single instance is created when the nested holder class is first loaded and is reached through
 * getInstance. Listeners are added and removed under the object lock. Each incoming message goes
 * to a snapshot of the listeners in reverse order of registration, and with none registered the
 * message is only logged.
 */
package app.display;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import app.crypto.strings.Base64DecryptKt;

import com.m.codec.NativeStringDecoder;

import java.util.Vector;

public class MessageDispatcher extends Handler {
    private static final String TAG = MessageDispatcher.class.getSimpleName();
    /**
     * Vector is itself synchronized, and the array snapshot in notifyListeners lets a listener add
     * or remove listeners during its callback without disturbing the loop.
     */
    private Vector<MessageListener> listeners = new Vector<>();

    public interface MessageListener {
        void handleMsg(Message message);
    }

    private MessageDispatcher() {
        // Bound to the main looper, so handleMessage and every listener callback run on the UI
        // thread.
        super(Looper.getMainLooper());

        Log.e(TAG, Base64DecryptKt.decryptBase64(new byte[]{}, 247));
    }

    public static MessageDispatcher getInstance() {
        return InstanceHolder.getInstance();
    }

    // Listeners are notified from the most recently added to the oldest.
    private void notifyListeners(Message message) {
        // Because the array is copied first, a listener removed mid-dispatch still receives the
        // current message.
        Object[] localObjects = listeners.toArray();
        for (int i = localObjects.length - 1; i >= 0; i--)
            ((MessageListener) localObjects[i]).handleMsg(message);
    }

    public void handleMessage(Message message) {

        super.handleMessage(message);
        final String TAG2;

        if (listenerCount() > 0) {
            notifyListeners(message);
        } else {

            TAG2 = NativeStringDecoder.decodeString(new byte[]{}, 214);
            Log.e(TAG, TAG2);
        }
    }

    public synchronized void clearListeners() {
        listeners.clear();
    }

    public synchronized void removeListener(MessageListener listener) {
        listeners.removeElement(listener);
    }

    public synchronized int listenerCount() {
        return listeners.size();
    }

    public synchronized void addListener(MessageListener listener) {
        // Null is rejected up front, and a listener already present (by equals) is not added
        // again, so it is notified once per message.
        if (listener == null) throw new NullPointerException();
        if (!listeners.contains(listener)) listeners.addElement(listener);
    }

    public static class InstanceHolder {
        private static final MessageDispatcher INSTANCE;

        static {
            // Runs when InstanceHolder is first loaded, which the JVM does once, so the dispatcher
            // is created lazily and only once.
            INSTANCE = new MessageDispatcher();
        }

        private InstanceHolder() {
        }

        public static MessageDispatcher getInstance() {
            return InstanceHolder.INSTANCE;
        }
    }
}
