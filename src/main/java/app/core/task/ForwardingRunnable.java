/*
 * Adapts a Task to Runnable: each run passes the stored target and a decoded string to
 * TaskRunner.execute.
 */
package app.core.task;

import com.oh.xbt.StringDecoder;

public final class ForwardingRunnable implements Runnable {

    public final Task target;

    @Override
    public final void run() {
        TaskRunner.execute(this.target, StringDecoder.decode(new byte[]{}, 239));
    }

    public ForwardingRunnable(Task target) {
        this.target = target;
    }
}
