/*
 * Holds ad-related remote settings as static fields that the rest of the app reads through static
 * accessors. Two entry points fill them. init registers an AdManager listener that, on a
 * successful config load, sets the five remote switches by comparing ConfigStore values with
 * expected strings. fetchRemote waits seven seconds on the main thread and then parses the
 * AdConfig JSON into the options, switches, texts and four nested section objects. The state is
 * unsynchronized static data, so until one of those paths runs, each accessor returns its field's
 * initial value; each setter returns the value it stored, and each log helper prints a field under
 * the class tag before returning it.
 */
package app.ads.config.remote;

import android.text.TextUtils;

import com.m.codec.NativeStringDecoder;
import com.app.config.ConfigStore;

import app.bitmap.util.AppLog2;
import app.bitmap.util.MainHandler;
import app.ads.sdk.core.manager.AdManager;
import app.ads.sdk.core.manager.ConfigEvent;
import app.ads.sdk.core.manager.ConfigState;
import app.ads.sdk.core.model.AdConfig;
import app.crypto.strings.StringDecoder;

import org.json.JSONObject;

/**
 * Only static members are declared, so every caller in the process shares one set of values and
 * reads whatever the last writer stored.
 */
public class RemoteConfig {
    /**
     * sectionOneFourth starts at -1, like sectionOneFirst, sectionOneSecond and sectionOneThird.
     * This matches the -1 fallback fetchRemote uses for keys missing from the first section, so an
     * unset value reads the same before and after parsing.
     */
    private static int sectionOneFourth = -1;
    /**
     * firstSwitch through fourthSwitch are filled only by fetchRemote from integer JSON fields.
     * firstRemoteSwitch through fifthRemoteSwitch are set separately, by the listener that init
     * registers.
     */
    private static boolean firstSwitch;
    /**
     * The sectionThree and sectionFour integers start at 0, unlike the first section's -1. Before
     * parsing, a caller cannot tell an unset value from a real 0; after a parsed section, its
     * missing keys become -1.
     */
    private static int sectionFourThird;
    private static boolean thirdSwitch;
    private static int ninthOption;
    /**
     * firstText, secondText and thirdText start as "" and are replaced by optString results, which
     * are also "" when the key is absent, so these getters do not return null.
     */
    private static String thirdText = "";
    private static int fourthOption;
    private static int eleventhOption;
    private static boolean secondSwitch;
    /**
     * eighthOption, ninthOption and tenthOption receive -1 when their key is absent from the JSON;
     * the other options receive 0 in that case.
     */
    private static int tenthOption;
    private static boolean fourthRemoteSwitch;
    private static int sectionThreeFirst;
    private static int sectionOneFirst = -1;
    /**
     * Holds the raw text of a nested JSON object; fetchRemote parses it into the sectionThree
     * integers only when the text is non-empty.
     */
    private static String sectionThreeJson = "";
    private static int sectionOneThird = -1;
    private static int firstOption;
    private static String sectionFourJson = "";
    private static int sixthOption;
    private static String sectionTwoThird = "";
    private static int firstExtra;
    private static int sectionThreeFourth;
    private static int secondOption;
    private static int fifthOption;
    private static boolean firstRemoteSwitch;
    private static String sectionTwoJson = "";
    private static int sectionThreeThird;
    private static boolean thirdRemoteSwitch;
    private static String sectionTwoSecond = "";
    private static String secondText = "";
    private static String sectionTwoFourth = "";
    private static int seventhOption;
    private static boolean fifthRemoteSwitch;
    private static boolean secondRemoteSwitch;
    private static int secondExtra;
    private static int sectionFourSecond;
    /**
     * sectionOneJson is the only String field without an initializer, so it is null until
     * fetchRemote stores an optString result with a "" fallback; getSectionOneJson can return null
     * before then.
     */
    private static String sectionOneJson;
    private static String sectionTwoFirst = "";
    private static String firstText = "";
    private static int sectionFourFirst;
    private static int thirdExtra;
    private static int eighthOption;
    private static int fourthExtra;
    private static int sectionFourFourth;
    private static boolean fourthSwitch;
    private static int sectionOneSecond = -1;
    private static int sectionThreeSecond;
    /**
     * Used as the log tag for every AppLog2.debug2 call in this class, read directly or through
     * getTag.
     */
    private static String tag = "XFounConfig";
    private static int thirdOption;

    /**
     * Setters store the argument and return it unchanged, so a caller can assign and use the value
     * in one expression.
     */
    public static boolean setThirdSwitch(boolean thirdSwitch) {
        RemoteConfig.thirdSwitch = thirdSwitch;
        return thirdSwitch;
    }

    public static String setSectionTwoFirst(String sectionTwoFirst) {
        RemoteConfig.sectionTwoFirst = sectionTwoFirst;
        return sectionTwoFirst;
    }

    /**
     * getSectionFourFourth and readSectionFourFourth return the same field; several fields have
     * both a get or is accessor and a read accessor with identical results.
     */
    public static int getSectionFourFourth() {
        return sectionFourFourth;
    }

    public static boolean setSecondRemoteSwitch(boolean secondRemoteSwitch) {
        RemoteConfig.secondRemoteSwitch = secondRemoteSwitch;
        return secondRemoteSwitch;
    }

    public static int getSecondExtra() {
        return secondExtra;
    }

    public static boolean isFourthRemoteSwitch() {
        return fourthRemoteSwitch;
    }

    /**
     * Returns the same flag as isSecondRemoteSwitch; it stays false until init's listener sees a
     * load that succeeded.
     */
    public static boolean readSecondRemoteSwitch() {
        return secondRemoteSwitch;
    }

    public static String readThirdText() {
        return thirdText;
    }

    public static int getSectionThreeSecond() {
        return sectionThreeSecond;
    }

    public static int readEleventhOption() {
        return eleventhOption;
    }

    public static String getThirdText() {
        return thirdText;
    }

    public static int setNinthOption(int ninthOption) {
        RemoteConfig.ninthOption = ninthOption;
        return ninthOption;
    }

    public static int setSectionThreeFourth(int sectionThreeFourth) {
        RemoteConfig.sectionThreeFourth = sectionThreeFourth;
        return sectionThreeFourth;
    }

    public static int setSectionThreeSecond(int sectionThreeSecond) {
        RemoteConfig.sectionThreeSecond = sectionThreeSecond;
        return sectionThreeSecond;
    }

    public static int readSectionOneSecond() {
        return sectionOneSecond;
    }

    /**
     * Can return null if fetchRemote has not yet reached the first-section key, since the field
     * has no initial value.
     */
    public static String getSectionOneJson() {
        return sectionOneJson;
    }

    public static int setSectionFourThird(int value) {
        sectionFourThird = value;
        return value;
    }

    public static boolean isThirdSwitch() {
        return thirdSwitch;
    }

    public static int setSectionThreeFirst(int sectionThreeFirst) {
        RemoteConfig.sectionThreeFirst = sectionThreeFirst;
        return sectionThreeFirst;
    }

    /**
     * Returns -1 both before any parse and when the first section is present but lacks this key;
     * callers cannot distinguish the two.
     */
    public static int getSectionOneThird() {
        return sectionOneThird;
    }

    public static String setSectionFourJson(String sectionFourJson) {
        RemoteConfig.sectionFourJson = sectionFourJson;
        return sectionFourJson;
    }

    public static int setSectionOneFirst(int sectionOneFirst) {
        RemoteConfig.sectionOneFirst = sectionOneFirst;
        return sectionOneFirst;
    }

    public static int setSectionOneFourth(int value) {
        sectionOneFourth = value;
        return value;
    }

    public static int getEighthOption() {
        return eighthOption;
    }

    /**
     * Returns the same field as getSectionOneFourth.
     */
    public static int readSectionOneFourth() {
        return sectionOneFourth;
    }

    public static boolean setFourthSwitch(boolean fourthSwitch) {
        RemoteConfig.fourthSwitch = fourthSwitch;
        return fourthSwitch;
    }

    public static String getSectionTwoJson() {
        return sectionTwoJson;
    }

    public static int getSeventhOption() {
        return seventhOption;
    }

    public static int getTenthOption() {
        return tenthOption;
    }

    public static String getSecondText() {
        return secondText;
    }

    public static String setSectionTwoFourth(String sectionTwoFourth) {
        RemoteConfig.sectionTwoFourth = sectionTwoFourth;
        return sectionTwoFourth;
    }

    public static int readSectionFourFourth() {
        return sectionFourFourth;
    }

    public static int setSectionFourFourth(int sectionFourFourth) {
        RemoteConfig.sectionFourFourth = sectionFourFourth;
        return sectionFourFourth;
    }

    public static String setSectionOneJson(String sectionOneJson) {
        RemoteConfig.sectionOneJson = sectionOneJson;
        return sectionOneJson;
    }

    public static int getSectionOneFourth() {
        return sectionOneFourth;
    }

    public static int setSectionOneSecond(int sectionOneSecond) {
        RemoteConfig.sectionOneSecond = sectionOneSecond;
        return sectionOneSecond;
    }

    public static int readSectionThreeFourth() {
        return sectionThreeFourth;
    }

    public static int getEleventhOption() {
        return eleventhOption;
    }

    public static boolean isSecondSwitch() {
        return secondSwitch;
    }

    /**
     * Returns "" until the second section has been parsed, and also when that section lacks this
     * key.
     */
    public static String readSectionTwoThird() {
        return sectionTwoThird;
    }

    public static int getSectionOneSecond() {
        return sectionOneSecond;
    }

    public static int setSeventhOption(int seventhOption) {
        RemoteConfig.seventhOption = seventhOption;
        return seventhOption;
    }

    public static boolean readFirstRemoteSwitch() {
        return firstRemoteSwitch;
    }

    public static String getTag() {
        return tag;
    }

    public static String getFirstText() {
        return firstText;
    }

    public static int readSectionThreeThird() {
        return sectionThreeThird;
    }

    /**
     * Logs a label from NativeStringDecoder followed by the current boolean and returns the flag;
     * it changes no state.
     */
    public static boolean logFirstSwitch() {
        AppLog2.debug2(tag, NativeStringDecoder.decode(new byte[]{}, 151) + firstSwitch);
        return firstSwitch;
    }

    public static int getFourthOption() {
        return fourthOption;
    }

    public static boolean setThirdRemoteSwitch(boolean thirdRemoteSwitch) {
        RemoteConfig.thirdRemoteSwitch = thirdRemoteSwitch;
        return thirdRemoteSwitch;
    }

    public static String getSectionFourJson() {
        return sectionFourJson;
    }

    public static int readSectionThreeFirst() {
        return sectionThreeFirst;
    }

    public static int setSixthOption(int sixthOption) {
        RemoteConfig.sixthOption = sixthOption;
        return sixthOption;
    }

    public static String getSectionTwoFirst() {
        return sectionTwoFirst;
    }

    public static String setFirstText(String firstText) {
        RemoteConfig.firstText = firstText;
        return firstText;
    }

    public static int readThirdOption() {
        return thirdOption;
    }

    /**
     * Once the ad config is ready, reads the remote switches from the config store and logs them.
     */
    public static void init() {
        // Logged once, when the listener is registered, before any config has arrived.
        AppLog2.debug2(tag,
                NativeStringDecoder.decode(new byte[]{}, 22));
        // Only registration happens here; nothing is read yet, so the remote switches stay false
        // until AdManager delivers a matching event.
        AdManager.getInstance()
                .addListener(new AdManager.ConfigChangeListener() {
            @Override
            public void onConfigChanged(ConfigEvent event, ConfigState state) {
                // Any other event or state combination is ignored and the earlier values stay in
                // place; for example, a failed load after a successful one keeps the switches from
                // the success.
                if (event == ConfigEvent.LOADED && state == ConfigState.SUCCESS) {
                    // Each switch is true only when the stored value equals the expected string
                    // exactly. String.equals is case-sensitive, so a value differing in case or
                    // with extra whitespace gives false.
                    RemoteConfig.setFirstRemoteSwitch(ConfigStore.getConfigValue(NativeStringDecoder.decode(new byte[]{}, 105))
                            .equals(NativeStringDecoder.decode(new byte[]{}, 195)));
                    RemoteConfig.setSecondRemoteSwitch(ConfigStore.getConfigValue(NativeStringDecoder.decode(new byte[]{}, 97))
                            .equals(StringDecoder.decode(new byte[]{}, 161)));
                    RemoteConfig.setThirdRemoteSwitch(ConfigStore.getConfigValue(StringDecoder.decode(new byte[]{}, 10))
                            .equals(NativeStringDecoder.decode(new byte[]{}, 14)));
                    RemoteConfig.setFourthRemoteSwitch(ConfigStore.getConfigValue(NativeStringDecoder.decode(new byte[]{}, 171))
                            .equals(StringDecoder.decode(new byte[]{}, 184)));
                    RemoteConfig.setFifthRemoteSwitch(ConfigStore.getConfigValue(NativeStringDecoder.decode(new byte[]{}, 34)).equals(NativeStringDecoder.decode(new byte[]{}, 179)));
                    // Each of these log lines chooses one of two fixed messages according to the
                    // switch value, instead of printing the boolean itself.
                    AppLog2.debug2(RemoteConfig.getTag(),
                            RemoteConfig.isFirstRemoteSwitch()
                            ? NativeStringDecoder.decode(new byte[]{}, 24)
                            : StringDecoder.decode(new byte[]{}, 108));
                    AppLog2.debug2(RemoteConfig.getTag(),
                            RemoteConfig.isThirdRemoteSwitch()
                            ? NativeStringDecoder.decode(new byte[]{}, 122)
                            : NativeStringDecoder.decode(new byte[]{}, 149));
                    AppLog2.debug2(RemoteConfig.getTag(),
                            RemoteConfig.isSecondRemoteSwitch()
                            ? StringDecoder.decode(new byte[]{}, 220)
                            : NativeStringDecoder.decode(new byte[]{}, 113));
                    AppLog2.debug2(RemoteConfig.getTag(),
                            RemoteConfig.isSecondRemoteSwitch()
                            ? NativeStringDecoder.decode(new byte[]{}, 170)
                            : StringDecoder.decode(new byte[]{}, 158));
                }
            }
        });
    }

    public static int readSectionFourSecond() {
        return sectionFourSecond;
    }

    /**
     * Logs a label followed by the current fourthSwitch value and returns it unchanged.
     */
    public static boolean logFourthSwitch() {
        AppLog2.debug2(tag,
                NativeStringDecoder.decode(new byte[]{}, 194) + fourthSwitch);
        return fourthSwitch;
    }

    public static int readFifthOption() {
        return fifthOption;
    }

    public static int readSectionOneThird() {
        return sectionOneThird;
    }

    public static int getFourthExtra() {
        return fourthExtra;
    }

    public static String getSectionThreeJson() {
        return sectionThreeJson;
    }

    public static String setSecondText(String secondText) {
        RemoteConfig.secondText = secondText;
        return secondText;
    }

    public static int readFourthOption() {
        return fourthOption;
    }

    public static int setSectionThreeThird(int sectionThreeThird) {
        RemoteConfig.sectionThreeThird = sectionThreeThird;
        return sectionThreeThird;
    }

    public static int getSectionThreeFourth() {
        return sectionThreeFourth;
    }

    public static String setThirdText(String thirdText) {
        RemoteConfig.thirdText = thirdText;
        return thirdText;
    }

    public static int readSixthOption() {
        return sixthOption;
    }

    public static String readSecondText() {
        return secondText;
    }

    public static int getFirstOption() {
        return firstOption;
    }

    /**
     * Called from init's listener with the result of the string comparison; the stored value is
     * also returned.
     */
    public static boolean setFirstRemoteSwitch(boolean firstRemoteSwitch) {
        RemoteConfig.firstRemoteSwitch = firstRemoteSwitch;
        return firstRemoteSwitch;
    }

    public static boolean setFourthRemoteSwitch(boolean fourthRemoteSwitch) {
        RemoteConfig.fourthRemoteSwitch = fourthRemoteSwitch;
        return fourthRemoteSwitch;
    }

    public static int getSectionFourSecond() {
        return sectionFourSecond;
    }

    public static int getFirstExtra() {
        return firstExtra;
    }

    public static int getThirdOption() {
        return thirdOption;
    }

    public static String readFirstText() {
        return firstText;
    }

    public static boolean isFourthSwitch() {
        return fourthSwitch;
    }

    public static String getSectionTwoSecond() {
        return sectionTwoSecond;
    }

    public static int readNinthOption() {
        return ninthOption;
    }

    public static int setFifthOption(int fifthOption) {
        RemoteConfig.fifthOption = fifthOption;
        return fifthOption;
    }

    public static String readSectionTwoFirst() {
        return sectionTwoFirst;
    }

    /**
     * Logs a label followed by the current thirdSwitch value and returns it unchanged.
     */
    public static boolean logThirdSwitch() {
        AppLog2.debug2(tag,
                StringDecoder.decode(new byte[]{}, 15) + thirdSwitch);
        return thirdSwitch;
    }

    public static boolean isThirdRemoteSwitch() {
        return thirdRemoteSwitch;
    }

    public static int setEleventhOption(int eleventhOption) {
        RemoteConfig.eleventhOption = eleventhOption;
        return eleventhOption;
    }

    public static boolean isFirstSwitch() {
        return firstSwitch;
    }

    public static int readSectionFourThird() {
        return sectionFourThird;
    }

    public static String setSectionTwoThird(String sectionTwoThird) {
        RemoteConfig.sectionTwoThird = sectionTwoThird;
        return sectionTwoThird;
    }

    /**
     * After a delay, parses the ad config JSON into the static values and logs them.
     */
    public static void fetchRemote() {
        // The body runs on the main thread about 7000 ms after this call, and fetchRemote returns
        // at once. A caller that reads values right after calling it still sees the earlier
        // values.
        MainHandler.postDelayedToMain(new Runnable() {
            @Override
            public void run() {
                // The AdConfig is fetched when the delayed task runs, not when fetchRemote is
                // called, so a config that arrives within the delay is picked up.
                AdConfig adConfig = AdManager.getInstance()
                        .getAdConfig();
                // A null config leaves every field as it was.
                if (adConfig != null) {
                    String configData = adConfig.getConfigJson();
                    AppLog2.debug2(RemoteConfig.getTag(),
                            NativeStringDecoder.decode(new byte[]{}, 14)
                            + configData);
                    // TextUtils.isEmpty is true for both null and "", so either case returns early
                    // without touching any field.
                    if (TextUtils.isEmpty(configData)) return;

                    // Any exception in this block, such as a JSONException from malformed text, is
                    // caught below. Fields assigned before the failure keep their new values and
                    // later ones keep their old values, so a partial update is possible.
                    try {
                        JSONObject json = new JSONObject(configData);
                        // optInt yields 0 when the key is missing or its value cannot be
                        // converted; a numeric string such as "3" converts to 3.
                        RemoteConfig.setFirstOption(json.optInt(StringDecoder.decode(new byte[]{}, 68)));
                        RemoteConfig.setSecondOption(json.optInt(NativeStringDecoder.decode(new byte[]{},
                                160)));
                        RemoteConfig.setThirdOption(json.optInt(StringDecoder.decode(new byte[]{}, 46)));
                        RemoteConfig.setFourthOption(json.optInt(StringDecoder.decode(new byte[]{}, 99)));
                        RemoteConfig.setFifthOption(json.optInt(NativeStringDecoder.decode(new byte[]{}, 158)));
                        // The switches are derived from integers: 0 or a missing key gives false,
                        // and any other number gives true, for example 2 or -1.
                        RemoteConfig.setFirstSwitch(json.optInt(NativeStringDecoder.decode(new byte[]{}, 67), 0)
                                != 0);
                        RemoteConfig.setSecondSwitch(json.optInt(NativeStringDecoder.decode(new byte[]{}, 93), 0) != 0);
                        RemoteConfig.setThirdSwitch(json.optInt(NativeStringDecoder.decode(new byte[]{}, 184), 0) != 0);
                        RemoteConfig.setFourthSwitch(json.optInt(StringDecoder.decode(new byte[]{}, 17), 0) != 0);
                        AppLog2.debug2(RemoteConfig.getTag(),
                                NativeStringDecoder.decode(new byte[]{}, 100)
                                + RemoteConfig.isFirstSwitch()
                                + StringDecoder.decode(new byte[]{}, 212) + RemoteConfig.isSecondSwitch()
                                + NativeStringDecoder.decode(new byte[]{}, 129)
                                + RemoteConfig.isThirdSwitch()
                                + NativeStringDecoder.decode(new byte[]{}, 199)
                                + RemoteConfig.isFourthSwitch());
                        // Because of the "" fallback, sectionOneJson is non-null from this point
                        // on, even when the key is missing.
                        RemoteConfig.setSectionOneJson(json.optString(NativeStringDecoder.decode(new byte[]{}, 92), ""));
                        RemoteConfig.normalize(json.optString(NativeStringDecoder.decode(new byte[]{}, 159)));
                        RemoteConfig.setFirstText(json.optString(StringDecoder.decode(new byte[]{}, 225), ""));
                        RemoteConfig.setSecondText(json.optString(StringDecoder.decode(new byte[]{}, 69), ""));
                        RemoteConfig.setSixthOption(json.optInt(NativeStringDecoder.decode(new byte[]{}, 120)));
                        // The nested section texts are only stored at this step and parsed further
                        // down. The one-argument optString also returns "" for a missing key, so
                        // the emptiness checks below skip absent sections.
                        RemoteConfig.setSectionThreeJson(json.optString(NativeStringDecoder.decode(new byte[]{}, 212)));
                        RemoteConfig.setSectionFourJson(json.optString(StringDecoder.decode(new byte[]{}, 243)));
                        RemoteConfig.setSectionTwoJson(json.optString(StringDecoder.decode(new byte[]{}, 60)));
                        RemoteConfig.setSeventhOption(json.optInt(StringDecoder.decode(new byte[]{}, 176)));
                        AppLog2.debug2(RemoteConfig.getTag(),
                                StringDecoder.decode(new byte[]{}, 46) + RemoteConfig.getSixthOption());
                        // The message is chosen by equality with 1, so 0, 2 or -1 all take the
                        // second message.
                        AppLog2.debug2(RemoteConfig.getTag(),
                                RemoteConfig.getSeventhOption() == 1
                                ? NativeStringDecoder.decode(new byte[]{}, 204)
                                : NativeStringDecoder.decode(new byte[]{}, 169));
                        AppLog2.debug2(RemoteConfig.getTag(),
                                RemoteConfig.getFourthOption() == 1
                                ? NativeStringDecoder.decode(new byte[]{}, 208)
                                : NativeStringDecoder.decode(new byte[]{}, 100));
                        AppLog2.debug2(RemoteConfig.getTag(),
                                NativeStringDecoder.decode(new byte[]{}, 60) + RemoteConfig.getFirstText());
                        AppLog2.debug2(RemoteConfig.getTag(),
                                NativeStringDecoder.decode(new byte[]{}, 76) + RemoteConfig.getSecondText());
                        AppLog2.debug2(RemoteConfig.getTag(),
                                NativeStringDecoder.decode(new byte[]{}, 57)
                                + RemoteConfig.getThirdOption());
                        AppLog2.debug2(RemoteConfig.getTag(),
                                NativeStringDecoder.decode(new byte[]{}, 185)
                                + RemoteConfig.getFifthOption());
                        AppLog2.debug2(RemoteConfig.getTag(),
                                NativeStringDecoder.decode(new byte[]{}, 40)
                                + RemoteConfig.isFirstSwitch());
                        AppLog2.debug2(RemoteConfig.getTag(),
                                NativeStringDecoder.decode(new byte[]{}, 209)
                                + RemoteConfig.isSecondSwitch());
                        AppLog2.debug2(RemoteConfig.getTag(),
                                NativeStringDecoder.decode(new byte[]{}, 95)
                                + RemoteConfig.getFirstOption()
                                + StringDecoder.decode(new byte[]{}, 143)
                                + RemoteConfig.getSecondOption());

                        // Each section is parsed only when its stored text is non-empty. A skipped
                        // section leaves its four values from the previous run, or at their
                        // initial values.
                        if (!TextUtils.isEmpty(RemoteConfig.getSectionOneJson())) {
                            // If this text is not a JSON object, the constructor throws and
                            // control jumps to the catch. This skips the remaining sections and
                            // the eighth through eleventh options.
                            JSONObject sectionOne = new JSONObject(RemoteConfig.getSectionOneJson());
                            // Keys missing inside a section become -1 rather than 0. For example,
                            // a section holding only the first key sets the first value and leaves
                            // the other three at -1.
                            RemoteConfig.setSectionOneFirst(sectionOne.optInt(StringDecoder.decode(new byte[]{}, 143), -1));
                            RemoteConfig.setSectionOneSecond(sectionOne.optInt(StringDecoder.decode(new byte[]{}, 200), -1));
                            RemoteConfig.setSectionOneThird(sectionOne.optInt(NativeStringDecoder.decode(new byte[]{}, 209), -1));
                            RemoteConfig.setSectionOneFourth(sectionOne.optInt(NativeStringDecoder.decode(new byte[]{},
                                    68), -1));
                            AppLog2.debug2(RemoteConfig.getTag(),
                                    NativeStringDecoder.decode(new byte[]{}, 28) + RemoteConfig.getSectionOneFirst());
                            AppLog2.debug2(RemoteConfig.getTag(),
                                    NativeStringDecoder.decode(new byte[]{}, 180) + RemoteConfig.getSectionOneSecond());
                            AppLog2.debug2(RemoteConfig.getTag(),
                                    NativeStringDecoder.decode(new byte[]{}, 93)
                                    + RemoteConfig.getSectionOneThird());
                            AppLog2.debug2(RemoteConfig.getTag(),
                                    NativeStringDecoder.decode(new byte[]{}, 239) + RemoteConfig.getSectionOneFourth());
                        }

                        if (!TextUtils.isEmpty(RemoteConfig.getSectionTwoJson())) {
                            JSONObject sectionTwo = new JSONObject(RemoteConfig.getSectionTwoJson());
                            // The second section's values are read as strings. A missing key gives
                            // "", and a numeric value comes back as its text, so 5 becomes "5".
                            RemoteConfig.setSectionTwoFirst(sectionTwo.optString(NativeStringDecoder.decode(new byte[]{}, 8)));
                            RemoteConfig.setSectionTwoSecond(sectionTwo.optString(NativeStringDecoder.decode(new byte[]{}, 136)));
                            RemoteConfig.setSectionTwoThird(sectionTwo.optString(NativeStringDecoder.decode(new byte[]{}, 174)));
                            RemoteConfig.setSectionTwoFourth(sectionTwo.optString(StringDecoder.decode(new byte[]{}, 112)));
                            AppLog2.debug2(RemoteConfig.getTag(),
                                    NativeStringDecoder.decode(new byte[]{}, 126) + RemoteConfig.getSectionTwoFirst());
                            AppLog2.debug2(RemoteConfig.getTag(),
                                    StringDecoder.decode(new byte[]{}, 83) + RemoteConfig.getSectionTwoSecond());
                            AppLog2.debug2(RemoteConfig.getTag(),
                                    NativeStringDecoder.decode(new byte[]{}, 246)
                                    + RemoteConfig.getSectionTwoThird());
                            AppLog2.debug2(RemoteConfig.getTag(),
                                    NativeStringDecoder.decode(new byte[]{}, 173) + RemoteConfig.getSectionTwoFourth());
                        }

                        // Parsed the same way as the first section, with -1 for each missing key;
                        // a malformed text here skips the fourth section and the options that
                        // follow.
                        if (!TextUtils.isEmpty(RemoteConfig.getSectionThreeJson())) {
                            JSONObject sectionThree = new JSONObject(RemoteConfig.getSectionThreeJson());
                            RemoteConfig.setSectionThreeFirst(sectionThree.optInt(NativeStringDecoder.decode(new byte[]{},
                                    156), -1));
                            RemoteConfig.setSectionThreeSecond(sectionThree.optInt(StringDecoder.decode(new byte[]{}, 231), -1));
                            RemoteConfig.setSectionThreeThird(sectionThree.optInt(StringDecoder.decode(new byte[]{}, 44),
                                    -1));
                            RemoteConfig.setSectionThreeFourth(sectionThree.optInt(StringDecoder.decode(new byte[]{}, 32), -1));
                            AppLog2.debug2(RemoteConfig.getTag(),
                                    NativeStringDecoder.decode(new byte[]{}, 168) + RemoteConfig.getSectionThreeFirst());
                            AppLog2.debug2(RemoteConfig.getTag(),
                                    StringDecoder.decode(new byte[]{}, 50) + RemoteConfig.getSectionThreeSecond());
                            AppLog2.debug2(RemoteConfig.getTag(),
                                    StringDecoder.decode(new byte[]{}, 255) + RemoteConfig.getSectionThreeThird());
                            AppLog2.debug2(RemoteConfig.getTag(),
                                    StringDecoder.decode(new byte[]{}, 125) + RemoteConfig.getSectionThreeFourth());
                        }

                        // Last nested section. Failing here skips only the top-level options read
                        // after it.
                        if (!TextUtils.isEmpty(RemoteConfig.getSectionFourJson())) {
                            JSONObject sectionFour = new JSONObject(RemoteConfig.getSectionFourJson());
                            RemoteConfig.setSectionFourFirst(sectionFour.optInt(StringDecoder.decode(new byte[]{}, 52), -1));
                            RemoteConfig.setSectionFourSecond(sectionFour.optInt(StringDecoder.decode(new byte[]{}, 236), -1));
                            RemoteConfig.setSectionFourThird(sectionFour.optInt(StringDecoder.decode(new byte[]{}, 53),
                                    -1));
                            RemoteConfig.setSectionFourFourth(sectionFour.optInt(NativeStringDecoder.decode(new byte[]{},
                                    44), -1));
                            AppLog2.debug2(RemoteConfig.getTag(),
                                    NativeStringDecoder.decode(new byte[]{}, 166) + RemoteConfig.getSectionFourFirst());
                            AppLog2.debug2(RemoteConfig.getTag(),
                                    StringDecoder.decode(new byte[]{}, 212) + RemoteConfig.getSectionFourSecond());
                            AppLog2.debug2(RemoteConfig.getTag(),
                                    StringDecoder.decode(new byte[]{}, 231)
                                    + RemoteConfig.getSectionFourThird());
                            AppLog2.debug2(RemoteConfig.getTag(),
                                    NativeStringDecoder.decode(new byte[]{}, 79) + RemoteConfig.getSectionFourFourth());
                        }

                        // These top-level values are read after all sections, so they update only
                        // when every non-empty section parsed. eighthOption, ninthOption and
                        // tenthOption fall back to -1, and eleventhOption falls back to 0.
                        RemoteConfig.setEighthOption(json.optInt(StringDecoder.decode(new byte[]{}, 200), -1));
                        RemoteConfig.setThirdText(json.optString(NativeStringDecoder.decode(new byte[]{}, 0)));
                        RemoteConfig.setNinthOption(json.optInt(StringDecoder.decode(new byte[]{}, 224), -1));
                        RemoteConfig.setTenthOption(json.optInt(StringDecoder.decode(new byte[]{}, 199), -1));
                        RemoteConfig.setEleventhOption(json.optInt(NativeStringDecoder.decode(new byte[]{}, 246)));
                        AppLog2.debug2(RemoteConfig.getTag(),
                                NativeStringDecoder.decode(new byte[]{},
                                112) + RemoteConfig.getEighthOption());
                        AppLog2.debug2(RemoteConfig.getTag(),
                                StringDecoder.decode(new byte[]{}, 192)
                                + RemoteConfig.getThirdText());
                        AppLog2.debug2(RemoteConfig.getTag(),
                                NativeStringDecoder.decode(new byte[]{},
                                68) + RemoteConfig.getNinthOption());
                        AppLog2.debug2(RemoteConfig.getTag(),
                                NativeStringDecoder.decode(new byte[]{}, 241) + RemoteConfig.getTenthOption());
                        AppLog2.debug2(RemoteConfig.getTag(),
                                NativeStringDecoder.decode(new byte[]{}, 131) + RemoteConfig.getEleventhOption());
                    } catch (Exception e) {
                        // Printing the stack trace is the only handling; no retry is scheduled,
                        // and the next update happens only if fetchRemote is called again.
                        e.printStackTrace();
                    }
                }
            }
        }, 7000L);
    }

    public static int getSectionFourThird() {
        return sectionFourThird;
    }

    public static int getSectionFourFirst() {
        return sectionFourFirst;
    }

    public static int readSectionThreeSecond() {
        return sectionThreeSecond;
    }

    /**
     * False until init's listener observes a load that succeeded and the compared value matches.
     */
    public static boolean isSecondRemoteSwitch() {
        return secondRemoteSwitch;
    }

    public static String setSectionTwoSecond(String sectionTwoSecond) {
        RemoteConfig.sectionTwoSecond = sectionTwoSecond;
        return sectionTwoSecond;
    }

    public static int setSectionFourSecond(int sectionFourSecond) {
        RemoteConfig.sectionFourSecond = sectionFourSecond;
        return sectionFourSecond;
    }

    public static boolean setSecondSwitch(boolean secondSwitch) {
        RemoteConfig.secondSwitch = secondSwitch;
        return secondSwitch;
    }

    public static int readFirstOption() {
        return firstOption;
    }

    /**
     * Set only by init's listener in this class; it is read through isFifthRemoteSwitch.
     */
    public static boolean setFifthRemoteSwitch(boolean fifthRemoteSwitch) {
        RemoteConfig.fifthRemoteSwitch = fifthRemoteSwitch;
        return fifthRemoteSwitch;
    }

    public static int getSectionThreeFirst() {
        return sectionThreeFirst;
    }

    public static int getSecondOption() {
        return secondOption;
    }

    public static String setSectionTwoJson(String sectionTwoJson) {
        RemoteConfig.sectionTwoJson = sectionTwoJson;
        return sectionTwoJson;
    }

    public static int setTenthOption(int tenthOption) {
        RemoteConfig.tenthOption = tenthOption;
        return tenthOption;
    }

    public static int readSecondOption() {
        return secondOption;
    }

    // Returns the value unchanged; nothing is stored.
    public static String normalize(String input) {
        return input;
    }

    public static int readSectionFourFirst() {
        return sectionFourFirst;
    }

    public static String getSectionTwoThird() {
        return sectionTwoThird;
    }

    public static String readSectionTwoJson() {
        return sectionTwoJson;
    }

    public static int setThirdOption(int thirdOption) {
        RemoteConfig.thirdOption = thirdOption;
        return thirdOption;
    }

    public static int readTenthOption() {
        return tenthOption;
    }

    public static int setSectionOneThird(int sectionOneThird) {
        RemoteConfig.sectionOneThird = sectionOneThird;
        return sectionOneThird;
    }

    public static int setFirstOption(int firstOption) {
        RemoteConfig.firstOption = firstOption;
        return firstOption;
    }

    /**
     * Logs a label followed by the raw fourth-section text and returns it; the result is "" if the
     * text was never set or the key was absent.
     */
    public static String logSectionFourJson() {
        AppLog2.debug2(tag,
                StringDecoder.decode(new byte[]{}, 120) + sectionFourJson);
        return sectionFourJson;
    }

    public static boolean readThirdRemoteSwitch() {
        return thirdRemoteSwitch;
    }

    public static String getSectionTwoFourth() {
        return sectionTwoFourth;
    }

    public static int readEighthOption() {
        return eighthOption;
    }

    public static int setEighthOption(int eighthOption) {
        RemoteConfig.eighthOption = eighthOption;
        return eighthOption;
    }

    public static String readSectionTwoFourth() {
        return sectionTwoFourth;
    }

    public static int getFifthOption() {
        return fifthOption;
    }

    public static int readSectionOneFirst() {
        return sectionOneFirst;
    }

    public static int readSeventhOption() {
        return seventhOption;
    }

    public static int getNinthOption() {
        return ninthOption;
    }

    public static String setSectionThreeJson(String sectionThreeJson) {
        RemoteConfig.sectionThreeJson = sectionThreeJson;
        return sectionThreeJson;
    }

    public static int getSixthOption() {
        return sixthOption;
    }

    public static int setSectionFourFirst(int sectionFourFirst) {
        RemoteConfig.sectionFourFirst = sectionFourFirst;
        return sectionFourFirst;
    }

    /**
     * False until init's listener observes ConfigEvent.LOADED together with ConfigState.SUCCESS
     * and the compared value matches.
     */
    public static boolean isFirstRemoteSwitch() {
        return firstRemoteSwitch;
    }

    /**
     * Logs a label followed by the current secondSwitch value and returns it unchanged.
     */
    public static boolean logSecondSwitch() {
        AppLog2.debug2(tag,
                StringDecoder.decode(new byte[]{}, 13) + secondSwitch);
        return secondSwitch;
    }

    public static int getSectionThreeThird() {
        return sectionThreeThird;
    }

    /**
     * Reflects the fifth comparison made in init's listener; false before that runs.
     */
    public static boolean isFifthRemoteSwitch() {
        return fifthRemoteSwitch;
    }

    public static int setSecondOption(int secondOption) {
        RemoteConfig.secondOption = secondOption;
        return secondOption;
    }

    public static int getThirdExtra() {
        return thirdExtra;
    }

    /**
     * Assigns the field by its simple name because the parameter is called value, unlike most
     * setters, which qualify the field with the class name to get past the same-named parameter.
     */
    public static boolean setFirstSwitch(boolean value) {
        firstSwitch = value;
        return value;
    }

    public static int setFourthOption(int fourthOption) {
        RemoteConfig.fourthOption = fourthOption;
        return fourthOption;
    }

    /**
     * Returns -1 before parsing, or when the first section lacks this key.
     */
    public static int getSectionOneFirst() {
        return sectionOneFirst;
    }

    /**
     * Returns "" until the second section has been parsed with this key present.
     */
    public static String readSectionTwoSecond() {
        return sectionTwoSecond;
    }
}
