package com.bytedance.dr;

import android.content.Context;

/** A vendor's OAID reader: whether it applies on this device, and the id that its vendor's service gives. */
public interface OaidApi {

    String getName();

    boolean support(Context context);

    Result getOaid(Context context);

    class Result {
        public String oaid;
        public boolean limitTracking;
    }
}
