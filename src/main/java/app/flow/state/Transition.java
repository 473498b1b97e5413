/*
 * Asynchronous step run with AdParams that reports completion or cancellation through Callback2;
 * active is a public flag.
 */
package app.flow.state;

import ad.manager.core.AdParams;

public abstract class Transition {
    public boolean active = false;

    public interface Callback2 {
        void onComplete();

        void onCancel();
    }

    public abstract void run(AdParams params, Callback2 callback);
}
