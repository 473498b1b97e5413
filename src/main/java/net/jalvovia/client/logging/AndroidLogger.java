/*
 * Sends interceptor log lines to Logger2 under a prefixed tag, choosing info or warn by priority.
 */
package net.jalvovia.client.logging;

import app.net.http.core.base.log.Logger2;
import app.text.codec.core.impl.StringCodec;

public class AndroidLogger implements LogSink {

    @Override
    public void log(int priority, String Tag, String message) {
        Logger2.TaggedLogger logger = Logger2.tag(StringCodec.decode(new byte[]{}, 196) + Tag);

        // Only 4, the value of Log.INFO, logs as info; any other priority logs as warn.
        if (priority != 4) {
            logger.warn(message);
        } else {
            logger.info(message);
        }
    }
}
