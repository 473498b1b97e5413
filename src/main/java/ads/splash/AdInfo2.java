/*
 * Plain holder of public string fields describing one ad, with no behavior.
 */
package ads.splash;

public class AdInfo2 {
    public String adId;
    public String adId2;
    public String title;
    public String adStyle;
    public String beType;
    public String styleKey;
    public String adName;
}
