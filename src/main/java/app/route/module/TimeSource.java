/*
 * Source of elapsed-time readings keyed by an int type, with a companion holding one shared no-op
 * implementation.
 */
package app.route.module;

import kotlin.jvm.JvmStatic;

public interface TimeSource {
    
    Companion COMPANION = Companion.INSTANCE;
    
    long elapsedNow(int type);
    
    final class Companion {
        public static final Companion INSTANCE = new Companion();
        
        /**
         * Created once when Companion initializes; getNoOp returns this same instance on every
         * call, and it reports 0 for any type.
         */
        private static final TimeSource NO_OP = new NoOp();
        
        private Companion() {}
        
        @JvmStatic
        public static void getInstance() {}
        
        public final TimeSource getNoOp() {
            return NO_OP;
        }
        
        public static final class NoOp implements TimeSource {
            @Override
            public long elapsedNow(int type) {
                return 0L;
            }
        }
    }
}
