/*
 * Plain holder of ad text fields and one integer count, with no behavior.
 */
package oOOOo00O.oOO0o0Oo.nativead;

/**
 * 广告信息
 */
public class AdInfo2 {
    public String name;
    public String title;
    public String text;
    public String desc;
    public String url;
    public String label;
    public int count;
}
