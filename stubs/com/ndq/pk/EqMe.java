// Stands in for com.ndq.pk.EqMe of a closed activity-launch library (not served): starts the
// activities of this app named by their class names, one after another.
package com.ndq.pk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public final class EqMe {

    private EqMe() {
    }

    public static void startActivity(Context context, String... names) {
        for (String name : names) {
            Intent intent = new Intent().setClassName(context, name);
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }
}
