/*
 * Answers ad events by looking up an Android drawable resource id for a string key carried in the
 * event's data map, then writing that id back into the same map. run is the entry point. It reads
 * the event type and the key, compares the type with decoded strings to choose one of four
 * resolver methods, and stores that method's result under another decoded entry name.
 * resolveDrawable maps keys to R.drawable ids through a chain of string comparisons. The data map
 * is the only state the caller and the listener share. The nested ConstantKeys class holds decoded
 * strings that are computed once, when that class is initialized.
 */
package com.baidu.mobads.sdk.internal.b;

import com.baidu.mobads.proxy.R;
import com.baidu.mobads.sdk.api.IOAdEvent;
import com.baidu.mobads.sdk.api.IOAdEventListener;
import com.m.codec.NativeStringDecoder;

import java.util.Map;

import app.crypto.strings.Base64DecryptKt;

//根据事件类型和 key 查找对应的资源 id
public class DrawableEventListener implements IOAdEventListener {

    /**
     * 通过 key 获取到对应的 drawable 资源 id，未匹配时返回 null
     */
    private Integer resolveDrawable(String key) {
        // Starts as null so that a key matching no branch gets a null result. String.equals
        // returns false for a null argument, and the key is always the argument here, so a null
        // key falls through every branch without throwing.
        Integer resId = null;
        // Comparisons run from top to bottom and the first decoded string equal to the key decides
        // the id. Each decoder call runs anew on every lookup. A key that matches nothing
        // therefore costs all 80 decodes and comparisons before null is returned.
        if (NativeStringDecoder.decodeString(new byte[]{}, 105).equals(key)) {
            resId  = R.drawable.bd_bg_blur_white;
        } else if (NativeStringDecoder.decodeString(new byte[]{}, 5).equals(key)) {
            // Example: if the key differs from the string decoded in the first test but equals the
            // one decoded here, the first test fails and this one succeeds. The chain then stops
            // with bd_bg_app_icon, and the remaining 78 tests never run.
            resId  = R.drawable.bd_bg_app_icon;
        } else if (Base64DecryptKt.decryptBase64(new byte[]{}, 33).equals(key)) {
            resId  = R.drawable.bd_bg_hot_recommendation;
        } else if (Base64DecryptKt.decryptBase64(new byte[]{}, 47).equals(key)) {
            resId  = R.drawable.bd_bg_black_round_rectangle;
        } else if (NativeStringDecoder.decodeString(new byte[]{}, 251).equals(key)) {
            resId  = R.drawable.bd_ic_video_play;
        }  else if (Base64DecryptKt.decryptBase64(new byte[]{}, 163).equals(key)) {
            resId  = R.drawable.bd_ic_stars;
        }  else if (NativeStringDecoder.decodeString(new byte[]{}, 73).equals(key)) {
            resId  = R.drawable.bd_ic_fallback;
        }  else if (Base64DecryptKt.decryptBase64(new byte[]{}, 233).equals(key)) {
            resId  = R.drawable.bd_ic_guide_circle;
        }  else if (Base64DecryptKt.decryptBase64(new byte[]{}, 107).equals(key)) {
            resId  = R.drawable.bd_ic_guide_finger;
        }  else if (Base64DecryptKt.decryptBase64(new byte[]{}, 36).equals(key)) {
            resId  = R.drawable.bd_ic_white_play;
        }  else if (Base64DecryptKt.decryptBase64(new byte[]{}, 66).equals(key)) {
            resId  = R.drawable.bd_ic_white_pause;
        }  else if (NativeStringDecoder.decodeString(new byte[]{}, 80).equals(key)) {
            resId  = R.drawable.bd_ic_white_apo;
        }  else if (Base64DecryptKt.decryptBase64(new byte[]{}, 78).equals(key)) {
            resId  = R.drawable.bd_ic_white_dl;
        }  else if (NativeStringDecoder.decodeString(new byte[]{}, 3).equals(key)) {
            resId  = R.drawable.bd_ic_white_link;
        }  else if (Base64DecryptKt.decryptBase64(new byte[]{}, 161).equals(key)) {
            resId  = R.drawable.bd_ic_white_fullscreen_shrink;
        }  else if (NativeStringDecoder.decodeString(new byte[]{}, 26).equals(key)) {
            resId  = R.drawable.bd_ic_white_fullscreen_stretch;
        }  else if (NativeStringDecoder.decodeString(new byte[]{}, 10).equals(key)) {
            resId  = R.drawable.bd_ic_black_cross;
        }  else if (NativeStringDecoder.decodeString(new byte[]{}, 138).equals(key)) {
            resId  = R.drawable.bd_ic_white_cross_dark_round;
        }  else if (Base64DecryptKt.decryptBase64(new byte[]{}, 137).equals(key)) {
            resId  = R.drawable.bd_rsp_big_red_heart;
        }  else if (Base64DecryptKt.decryptBase64(new byte[]{}, 6).equals(key)) {
            // Every id comes from the generated R.drawable class. Renaming or removing a drawable
            // resource therefore breaks compilation of the matching branch instead of failing at
            // run time.
            resId  = R.drawable.bd_rsp_small_red_heart;
        }  else if (Base64DecryptKt.decryptBase64(new byte[]{}, 180).equals(key)) {
            resId  = R.drawable.bd_ic_gray_cross;
        }  else if (Base64DecryptKt.decryptBase64(new byte[]{}, 196).equals(key)) {
            resId  = R.drawable.bd_ic_light_gray_cross;
        }  else if (NativeStringDecoder.decodeString(new byte[]{}, 202).equals(key)) {
            resId  = R.drawable.bd_ic_white_cross;
        }  else if (NativeStringDecoder.decodeString(new byte[]{}, 185).equals(key)) {
            resId  = R.drawable.bd_ic_gray_complaints;
        }  else if (Base64DecryptKt.decryptBase64(new byte[]{}, 43).equals(key)) {
            resId  = R.drawable.bd_ic_gray_low_quality;
        }  else if (NativeStringDecoder.decodeString(new byte[]{}, 105).equals(key)) {
            resId  = R.drawable.bd_ic_gray_repeat;
        }  else if (Base64DecryptKt.decryptBase64(new byte[]{}, 124).equals(key)) {
            resId  = R.drawable.bd_ic_gray_unlike;
        }  else if (NativeStringDecoder.decodeString(new byte[]{}, 143).equals(key)) {
            resId  = R.drawable.bd_ic_white_ad_logo_gray_bg;
        }  else if (Base64DecryptKt.decryptBase64(new byte[]{}, 240).equals(key)) {
            resId  = R.drawable.bd_ic_white_bqt_logo_gray_bg;
        }  else if (Base64DecryptKt.decryptBase64(new byte[]{}, 66).equals(key)) {
            resId  = R.drawable.bd_ic_white_shake_gesture;
        }  else if (Base64DecryptKt.decryptBase64(new byte[]{}, 149).equals(key)) {
            resId  = R.drawable.bd_ic_arrow_up;
        }  else if (NativeStringDecoder.decodeString(new byte[]{}, 80).equals(key)) {
            resId  = R.drawable.bd_ic_blue_no_ad;
        }  else if (NativeStringDecoder.decodeString(new byte[]{}, 254).equals(key)) {
            resId  = R.drawable.bd_ic_fallback_gray;
        }  else if (NativeStringDecoder.decodeString(new byte[]{}, 146).equals(key)) {
            resId  = R.drawable.bd_ic_gift_box;
        }  else if (NativeStringDecoder.decodeString(new byte[]{}, 84).equals(key)) {
            resId  = R.drawable.bd_ic_gift_ribbon;
        }  else if (NativeStringDecoder.decodeString(new byte[]{}, 203).equals(key)) {
            resId  = R.drawable.bd_ic_gold_star;
        }  else if (NativeStringDecoder.decodeString(new byte[]{}, 43).equals(key)) {
            resId  = R.drawable.bd_ic_gray_left_quot;
        }  else if (NativeStringDecoder.decodeString(new byte[]{}, 174).equals(key)) {
            resId  = R.drawable.bd_ic_gray_right_quot;
        }  else if (NativeStringDecoder.decodeString(new byte[]{}, 53).equals(key)) {
            resId  = R.drawable.bd_ic_gray_star;
        }  else if (Base64DecryptKt.decryptBase64(new byte[]{}, 212).equals(key)) {
            // Because the first match wins, a new branch placed above an existing one that decodes
            // to the same text takes that key over. A branch placed below it is never reached for
            // that key.
            resId  = R.drawable.bd_ic_half_gold_star;
        }  else if (NativeStringDecoder.decodeString(new byte[]{}, 198).equals(key)) {
            resId  = R.drawable.bd_ic_orange_cross;
        }  else if (Base64DecryptKt.decryptBase64(new byte[]{}, 155).equals(key)) {
            resId  = R.drawable.bd_ic_twist_phone;
        }  else if (Base64DecryptKt.decryptBase64(new byte[]{}, 26).equals(key)) {
            resId  = R.drawable.bd_ic_white_ad_logo;
        }  else if (NativeStringDecoder.decodeString(new byte[]{}, 92).equals(key)) {
            resId  = R.drawable.bd_ic_white_answer_error;
        }  else if (NativeStringDecoder.decodeString(new byte[]{}, 84).equals(key)) {
            resId  = R.drawable.bd_ic_white_answer_right;
        }  else if (Base64DecryptKt.decryptBase64(new byte[]{}, 251).equals(key)) {
            resId  = R.drawable.bd_ic_white_cross_in_circle;
        }  else if (Base64DecryptKt.decryptBase64(new byte[]{}, 236).equals(key)) {
            resId  = R.drawable.bd_ic_black_arrow_left;
        }  else if (NativeStringDecoder.decodeString(new byte[]{}, 42).equals(key)) {
            resId  = R.drawable.bd_ic_black_three_points;
        }  else if (Base64DecryptKt.decryptBase64(new byte[]{}, 127).equals(key)) {
            resId  = R.drawable.bd_ic_gray_ad;
        }  else if (Base64DecryptKt.decryptBase64(new byte[]{}, 188).equals(key)) {
            resId  = R.drawable.bd_ic_gray_ad_logo;
        }  else if (NativeStringDecoder.decodeString(new byte[]{}, 85).equals(key)) {
            resId  = R.drawable.bd_ic_gray_bqt_logo;
        }  else if (Base64DecryptKt.decryptBase64(new byte[]{}, 226).equals(key)) {
            resId  = R.drawable.bd_ic_gray_cross_black_round;
        }  else if (NativeStringDecoder.decodeString(new byte[]{}, 244).equals(key)) {
            resId  = R.drawable.bd_ic_gray_cross_white_oval;
        }  else if (Base64DecryptKt.decryptBase64(new byte[]{}, 147).equals(key)) {
            resId  = R.drawable.bd_ic_gray_logo;
        }  else if (NativeStringDecoder.decodeString(new byte[]{}, 224).equals(key)) {
            resId  = R.drawable.bd_ic_slide_arrow_duplicate;
        }  else if (NativeStringDecoder.decodeString(new byte[]{}, 134).equals(key)) {
            resId  = R.drawable.bd_ic_slide_arrow_point;
        }  else if (NativeStringDecoder.decodeString(new byte[]{}, 112).equals(key)) {
            resId  = R.drawable.bd_ic_white_ad_gray_bg;
        }  else if (Base64DecryptKt.decryptBase64(new byte[]{}, 122).equals(key)) {
            resId  = R.drawable.bd_ic_white_arrow_left;
        }  else if (NativeStringDecoder.decodeString(new byte[]{}, 193).equals(key)) {
            resId  = R.drawable.bd_ic_white_arrow_right;
        }  else if (Base64DecryptKt.decryptBase64(new byte[]{}, 3).equals(key)) {
            resId  = R.drawable.bd_ic_white_bqt_gray_bg;
        }  else if (NativeStringDecoder.decodeString(new byte[]{}, 164).equals(key)) {
            resId  = R.drawable.bd_ic_white_bqt_logo;
        }  else if (NativeStringDecoder.decodeString(new byte[]{}, 202).equals(key)) {
            resId  = R.drawable.bd_ic_white_comments;
        }  else if (Base64DecryptKt.decryptBase64(new byte[]{}, 186).equals(key)) {
            resId  = R.drawable.bd_ic_white_cross_circle_shadow;
        }  else if (Base64DecryptKt.decryptBase64(new byte[]{}, 19).equals(key)) {
            resId  = R.drawable.bd_ic_white_finger_shadow;
        }  else if (Base64DecryptKt.decryptBase64(new byte[]{}, 21).equals(key)) {
            resId  = R.drawable.bd_ic_white_logo;
        }  else if (NativeStringDecoder.decodeString(new byte[]{}, 251).equals(key)) {
            resId  = R.drawable.bd_ic_white_logo_gray_bg;
        }  else if (NativeStringDecoder.decodeString(new byte[]{}, 185).equals(key)) {
            resId  = R.drawable.bd_ic_white_pause_gray_round;
        }  else if (NativeStringDecoder.decodeString(new byte[]{}, 145).equals(key)) {
            resId  = R.drawable.bd_ic_white_replay;
        }  else if (NativeStringDecoder.decodeString(new byte[]{}, 244).equals(key)) {
            resId  = R.drawable.bd_ic_white_replay_gray_round;
        }  else if (NativeStringDecoder.decodeString(new byte[]{}, 44).equals(key)) {
            // Each playback-speed icon has its own branch. Supporting another speed needs both a
            // new drawable resource and a new comparison somewhere in this chain.
            resId  = R.drawable.bd_ic_white_speed075;
        }  else if (NativeStringDecoder.decodeString(new byte[]{}, 178).equals(key)) {
            resId  = R.drawable.bd_ic_white_speed100;
        }  else if (Base64DecryptKt.decryptBase64(new byte[]{}, 175).equals(key)) {
            resId  = R.drawable.bd_ic_white_speed125;
        }  else if (NativeStringDecoder.decodeString(new byte[]{}, 143).equals(key)) {
            resId  = R.drawable.bd_ic_white_speed150;
        }  else if (NativeStringDecoder.decodeString(new byte[]{}, 159).equals(key)) {
            resId  = R.drawable.bd_ic_white_speed175;
        }  else if (NativeStringDecoder.decodeString(new byte[]{}, 90).equals(key)) {
            resId  = R.drawable.bd_ic_white_speed200;
        }  else if (Base64DecryptKt.decryptBase64(new byte[]{}, 229).equals(key)) {
            resId  = R.drawable.bd_ic_white_three_points;
        }  else if (Base64DecryptKt.decryptBase64(new byte[]{}, 28).equals(key)) {
            resId  = R.drawable.bd_ic_white_voice;
        }  else if (NativeStringDecoder.decodeString(new byte[]{}, 35).equals(key)) {
            resId  = R.drawable.bd_ic_white_voice_mute;
        }  else if (NativeStringDecoder.decodeString(new byte[]{}, 144).equals(key)) {
            resId  = R.drawable.bd_ic_yellow_dl_black_bg;
        }  else if (Base64DecryptKt.decryptBase64(new byte[]{}, 51).equals(key)) {
            resId  = R.drawable.bd_ic_yellow_lp_black_bg;
        }

        // The id is returned boxed, so callers must allow for null. Unboxing it straight into an
        // int would throw NullPointerException when no branch matched.
        return resId;
    }

    private Integer resolveSecond(String key) {
        return null;
    }

    private Integer resolveThird(String key) {
        return null;
    }

    private Integer resolveFourth(String key) {
        return null;
    }

    /**
     * 统一处理分发，结果写回事件数据
     */
    @Override
    public void run(IOAdEvent ioAdEvent) {
        // A null event is ignored: nothing is read from it and nothing is written back.
        if (ioAdEvent != null) {
            // The type only selects which resolver runs. The key is read from the data map before
            // the type is checked, so it is read even when no resolver runs at all.
            String type = ioAdEvent.getType();
            Map<String, Object> eventData = ioAdEvent.getData();
            // The cast throws ClassCastException if the entry holds a value that is not a String.
            // An absent entry yields null from Map.get, and that null passes through
            // resolveDrawable to a null result.
            String key = (String) eventData.get(NativeStringDecoder.decodeString(new byte[]{}, 0));
            // Stays null when the type equals none of the four decoded strings. The write at the
            // end still happens in that case, and it stores null.
            Integer resultId = null;
            // Type tests follow the same rule as the key chain: the first equal decoded string
            // wins. The decoded string is the receiver of equals, so a null type matches nothing
            // and leaves the result null.
            if (NativeStringDecoder.decodeString(new byte[]{}, 163).equals(type)) {
                // Trace: a type equal to the string decoded here, with a key equal to the string
                // decoded in resolveDrawable's second test, makes resolveDrawable return
                // bd_bg_app_icon. That id then goes into the data map at the end of run.
                resultId = resolveDrawable(key);
            } else if (NativeStringDecoder.decodeString(new byte[]{}, 242).equals(type)) {
                resultId = resolveSecond(key);
            } else if (Base64DecryptKt.decryptBase64(new byte[]{}, 246).equals(type)) {
                resultId = resolveThird(key);
            } else if (Base64DecryptKt.decryptBase64(new byte[]{}, 82).equals(type)) {
                resultId = resolveFourth(key);
            }
            // The result goes back into the same map the event carries, so the caller reads it
            // from the event's data after run returns. The map must accept put; an unmodifiable
            // map would throw UnsupportedOperationException here. The entry name is decoded at
            // this point, apart from the name used to read the key.
            eventData.put(Base64DecryptKt.decryptBase64(new byte[]{}, 168), resultId);
        }
    }

    /**
     * Holds 80 public static final strings, each set once from a single decoder call. They are not
     * compile-time constants, so no other class can inline them. Their decoding runs when
     * ConstantKeys itself is first initialized, not when the outer listener class loads.
     */
    public static class ConstantKeys {
        /**
         * Fields initialize in declaration order. If any decoder call throws, initialization of
         * ConstantKeys fails with ExceptionInInitializerError, and every later use of the class
         * throws NoClassDefFoundError.
         */
        public static final String stringKey01 = NativeStringDecoder.decodeString(new byte[]{}, 185);

        public static final String stringKey02 = NativeStringDecoder.decodeString(new byte[]{}, 217);

        public static final String stringKey03 = Base64DecryptKt.decryptBase64(new byte[]{}, 192);

        public static final String stringKey04 = NativeStringDecoder.decodeString(new byte[]{}, 232);

        public static final String stringKey05 = NativeStringDecoder.decodeString(new byte[]{}, 24);

        public static final String stringKey06 = Base64DecryptKt.decryptBase64(new byte[]{}, 255);

        public static final String stringKey07 = NativeStringDecoder.decodeString(new byte[]{}, 186);

        public static final String stringKey08 = Base64DecryptKt.decryptBase64(new byte[]{}, 30);

        public static final String stringKey09 = Base64DecryptKt.decryptBase64(new byte[]{}, 214);

        /**
         * Keeping values in fields lets callers compare against one shared decoded string.
         * resolveDrawable and run, by contrast, decode their strings again on every call.
         */
        public static final String stringKey10 = NativeStringDecoder.decodeString(new byte[]{}, 144);

        public static final String stringKey11 = Base64DecryptKt.decryptBase64(new byte[]{}, 103);

        public static final String stringKey12 = Base64DecryptKt.decryptBase64(new byte[]{}, 115);

        public static final String stringKey13 = NativeStringDecoder.decodeString(new byte[]{}, 56);

        public static final String stringKey14 = NativeStringDecoder.decodeString(new byte[]{}, 240);

        public static final String stringKey15 = NativeStringDecoder.decodeString(new byte[]{}, 62);

        public static final String stringKey16 = NativeStringDecoder.decodeString(new byte[]{}, 218);

        public static final String stringKey17 = Base64DecryptKt.decryptBase64(new byte[]{}, 241);

        public static final String stringKey18 = Base64DecryptKt.decryptBase64(new byte[]{}, 214);

        public static final String stringKey19 = NativeStringDecoder.decodeString(new byte[]{}, 92);

        public static final String stringKey20 = Base64DecryptKt.decryptBase64(new byte[]{}, 10);

        public static final String stringKey21 = NativeStringDecoder.decodeString(new byte[]{}, 20);

        public static final String stringKey22 = Base64DecryptKt.decryptBase64(new byte[]{}, 129);

        public static final String stringKey23 = Base64DecryptKt.decryptBase64(new byte[]{}, 192);

        public static final String stringKey24 = Base64DecryptKt.decryptBase64(new byte[]{}, 187);

        public static final String stringKey25 = NativeStringDecoder.decodeString(new byte[]{}, 74);

        public static final String stringKey26 = NativeStringDecoder.decodeString(new byte[]{}, 65);

        public static final String stringKey27 = Base64DecryptKt.decryptBase64(new byte[]{}, 233);

        public static final String stringKey28 = NativeStringDecoder.decodeString(new byte[]{}, 45);

        public static final String stringKey29 = Base64DecryptKt.decryptBase64(new byte[]{}, 41);

        public static final String stringKey30 = NativeStringDecoder.decodeString(new byte[]{}, 248);

        public static final String stringKey31 = Base64DecryptKt.decryptBase64(new byte[]{}, 15);

        public static final String stringKey32 = NativeStringDecoder.decodeString(new byte[]{}, 85);

        public static final String stringKey33 = Base64DecryptKt.decryptBase64(new byte[]{}, 86);

        public static final String stringKey34 = NativeStringDecoder.decodeString(new byte[]{}, 61);

        public static final String stringKey35 = NativeStringDecoder.decodeString(new byte[]{}, 26);

        public static final String stringKey36 = NativeStringDecoder.decodeString(new byte[]{}, 254);

        public static final String stringKey37 = Base64DecryptKt.decryptBase64(new byte[]{}, 51);

        public static final String stringKey38 = Base64DecryptKt.decryptBase64(new byte[]{}, 49);

        public static final String stringKey39 = Base64DecryptKt.decryptBase64(new byte[]{}, 44);

        /**
         * Each name carries only its position in the list. A field's value comes solely from its
         * decoder and int arguments, so renumbering the fields changes no values but breaks any
         * code that names them.
         */
        public static final String stringKey40 = NativeStringDecoder.decodeString(new byte[]{}, 56);

        public static final String stringKey41 = Base64DecryptKt.decryptBase64(new byte[]{}, 21);

        public static final String stringKey42 = Base64DecryptKt.decryptBase64(new byte[]{}, 141);

        public static final String stringKey43 = NativeStringDecoder.decodeString(new byte[]{}, 235);

        public static final String stringKey44 = NativeStringDecoder.decodeString(new byte[]{}, 245);

        public static final String stringKey45 = Base64DecryptKt.decryptBase64(new byte[]{}, 66);

        public static final String stringKey46 = Base64DecryptKt.decryptBase64(new byte[]{}, 186);

        public static final String stringKey47 = NativeStringDecoder.decodeString(new byte[]{}, 67);

        public static final String stringKey48 = Base64DecryptKt.decryptBase64(new byte[]{}, 76);

        public static final String stringKey49 = NativeStringDecoder.decodeString(new byte[]{}, 172);

        public static final String stringKey50 = Base64DecryptKt.decryptBase64(new byte[]{}, 116);

        public static final String stringKey51 = NativeStringDecoder.decodeString(new byte[]{}, 75);

        public static final String stringKey52 = Base64DecryptKt.decryptBase64(new byte[]{}, 238);

        public static final String stringKey53 = NativeStringDecoder.decodeString(new byte[]{}, 191);

        public static final String stringKey54 = Base64DecryptKt.decryptBase64(new byte[]{}, 176);

        public static final String stringKey55 = NativeStringDecoder.decodeString(new byte[]{}, 98);

        public static final String stringKey56 = Base64DecryptKt.decryptBase64(new byte[]{}, 76);

        public static final String stringKey57 = NativeStringDecoder.decodeString(new byte[]{}, 193);

        public static final String stringKey58 = NativeStringDecoder.decodeString(new byte[]{}, 148);

        public static final String stringKey59 = Base64DecryptKt.decryptBase64(new byte[]{}, 95);

        /**
         * As with the comparisons above, the decoder chosen for a field is part of its value.
         * Moving a field from one decoder to the other, even with the same int, may give it
         * different text.
         */
        public static final String stringKey60 = NativeStringDecoder.decodeString(new byte[]{}, 194);

        public static final String stringKey61 = NativeStringDecoder.decodeString(new byte[]{}, 24);

        public static final String stringKey62 = NativeStringDecoder.decodeString(new byte[]{}, 196);

        public static final String stringKey63 = NativeStringDecoder.decodeString(new byte[]{}, 106);

        public static final String stringKey64 = Base64DecryptKt.decryptBase64(new byte[]{}, 87);

        public static final String stringKey65 = NativeStringDecoder.decodeString(new byte[]{}, 163);

        public static final String stringKey66 = NativeStringDecoder.decodeString(new byte[]{}, 78);

        public static final String stringKey67 = Base64DecryptKt.decryptBase64(new byte[]{}, 21);

        public static final String stringKey68 = NativeStringDecoder.decodeString(new byte[]{}, 72);

        public static final String stringKey69 = NativeStringDecoder.decodeString(new byte[]{}, 183);

        public static final String stringKey70 = Base64DecryptKt.decryptBase64(new byte[]{}, 56);

        public static final String stringKey71 = NativeStringDecoder.decodeString(new byte[]{}, 38);

        public static final String stringKey72 = Base64DecryptKt.decryptBase64(new byte[]{}, 185);

        public static final String stringKey73 = Base64DecryptKt.decryptBase64(new byte[]{}, 25);

        public static final String stringKey74 = Base64DecryptKt.decryptBase64(new byte[]{}, 69);

        public static final String stringKey75 = Base64DecryptKt.decryptBase64(new byte[]{}, 90);

        public static final String stringKey76 = NativeStringDecoder.decodeString(new byte[]{}, 235);

        public static final String stringKey77 = NativeStringDecoder.decodeString(new byte[]{}, 7);

        public static final String stringKey78 = NativeStringDecoder.decodeString(new byte[]{}, 136);

        public static final String stringKey79 = NativeStringDecoder.decodeString(new byte[]{}, 78);

        /**
         * Last of the 80 constants. A constant added after it is initialized last, after every
         * decoder call above it has already run.
         */
        public static final String stringKey80 = Base64DecryptKt.decryptBase64(new byte[]{}, 98);
    }
}
