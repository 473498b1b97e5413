/*
 * Holds a touch position as double coordinates plus a touchInfo string with a preset default.
 */
package com.kwad.sdk.commercial.model;

import oOOOo00O.O000OO0O.oOoo00oo.oooO0O0o.oooO0O0o.oooO0O0o;

public class TouchPoint {
    public double touchX;
    public double touchY;
    public String touchInfo = oooO0O0o.oooO0O0o(new byte[]{}, 171);
}
