/*
 * Result callback taking a String and an Integer through RxJava's BiConsumer, plus two mode
 * numbers and four keys built at class initialization by string decoders; the nested Constants
 * singleton repeats the modes and holds its own four keys.
 */
package app.route.module;

import app.crypto.strings.Base64DecryptKt;

import com.m.codec.NativeStringDecoder;

import io.reactivex.rxjava3.functions.BiConsumer;

public interface ResultConsumer extends BiConsumer<String, Integer> {
    
    Constants CONSTANTS = Constants.INSTANCE;
    
    int MODE_FIRST = 1;
    int MODE_SECOND = 2;
    
    /**
     * Interface fields are implicitly static final; these keys come from decoder calls with
     * different arguments than the Constants keys, so the two sets need not match.
     */
    String KEY_A = Base64DecryptKt.decryptBase64(new byte[]{}, 119);
    String KEY_B = NativeStringDecoder.decodeString(new byte[]{}, 193);
    String KEY_C = NativeStringDecoder.decodeString(new byte[]{}, 106);
    String KEY_D = Base64DecryptKt.decryptBase64(new byte[]{}, 145);
    
    final class Constants {
        public static final int MODE_FIRST = 1;
        public static final int MODE_SECOND = 2;
        
        public static final Constants INSTANCE = new Constants();
        
        public static final String KEY_A = Base64DecryptKt.decryptBase64(new byte[]{}, 79);
        public static final String KEY_B = NativeStringDecoder.decodeString(new byte[]{}, 59);
        public static final String KEY_C = Base64DecryptKt.decryptBase64(new byte[]{}, 174);
        public static final String KEY_D = NativeStringDecoder.decodeString(new byte[]{}, 99);
        
        private Constants() {}
    }
}
