// Stands in for com.qq.e.comm.ContextValidator of the GDT ad SDK (closed, not served): whether a context
// can host the SDK's pieces, that is, whether it belongs to a running application.
package com.qq.e.comm;

import android.content.Context;

public class ContextValidator {
    public static boolean isValid(Context context) {
        return context != null && context.getApplicationContext() != null;
    }
}
