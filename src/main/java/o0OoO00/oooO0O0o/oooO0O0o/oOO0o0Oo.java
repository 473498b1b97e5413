package o0OoO00.oooO0O0o.oooO0O0o;

import com.google.gson.Gson;

/** The shared Gson instance. */
public class oOO0o0Oo {
    public static Gson oOO0o0Oo = new Gson();
}
