/*
 * Integer constants with values 0 to 5.
 */
package app.binding3;

/**
 * 数据绑定变量ID
 */
public class ViewStates {
    public final static int STATE_ONE = 0x01;

    public final static int STATE_TWO = 0x02;

    public final static int STATE_THREE = 0x03;

    public final static int STATE_FOUR = 0x04;

    public final static int STATE_FIVE;

    public final static int STATE_NONE;

    static {
        STATE_FIVE = 0x05;
        STATE_NONE = 0x00;
    }
}
