/*
 * Holds a package's signing data: certificates, scheme version, public keys, past signatures and
 * algorithm ids. The shorter constructors chain into the five-argument one, and the key set is
 * derived from the certificates by a reflective call. Equality compares the current certificates
 * regardless of order and the other arrays element by element.
 */
package com.bytedance.pangle.apk;

import android.content.pm.Signature;
import android.util.ArraySet;

import androidx.annotation.Nullable;

import com.bytedance.pangle.util.SignatureUtils;
import com.m.codec.StringDecoder;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.PublicKey;
import java.util.Arrays;

public final class SignatureSet {

    /**
     * Shared empty value with null arrays and version 0. It uses the five-argument constructor, so
     * no key extraction runs on a null array.
     */
    public static final SignatureSet EMPTY = new SignatureSet(null, 0, null, null, null);

    @Nullable
    public final Signature[] signatures;

    @Nullable
    public final Signature[] pastSignatures;

    @Nullable
    public final int[] algorithmIds;

    @Nullable
    public final ArraySet<PublicKey> publicKeys;

    public final int version;

    /**
     * Defaults to version 2 with no past signatures or algorithm ids; signatures must be non-null
     * because key extraction reads its length.
     */
    public SignatureSet(Signature[] signatures) {
        this(signatures, 2, null, null);
    }

    public SignatureSet(Signature[] signatures, int version, Signature[] pastSignatures, int[] algorithmIds) {
        this(signatures, version, extractPublicKeys(signatures), pastSignatures, algorithmIds);
    }

    public SignatureSet(Signature[] signatures, int version, ArraySet<PublicKey> publicKeys, Signature[] pastSignatures, int[] algorithmIds) {
        this.signatures = signatures;
        this.version = version;
        this.publicKeys = publicKeys;
        this.pastSignatures = pastSignatures;
        this.algorithmIds = algorithmIds;
    }

    /**
     * For each certificate, looks up a no-argument public method on Signature and casts its result
     * to PublicKey. A failed lookup or call prints the error and skips that element, so the set
     * can hold fewer keys than there are certificates. ArraySet also merges equal keys.
     */
    private static ArraySet<PublicKey> extractPublicKeys(Signature[] schemeVerifySigners) {
        ArraySet<PublicKey> pkc = new ArraySet<>(schemeVerifySigners.length);
        for (int i = 0; i < schemeVerifySigners.length; i++) {

            Method getPublicKey = null;
            try {
                getPublicKey = Signature.class.getMethod(StringDecoder.decodeString(new byte[]{}, 196));
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            }
            if (getPublicKey == null) {
                continue;
            }
            try {
                Object o = getPublicKey.invoke(schemeVerifySigners[i]);
                pkc.add((PublicKey) o);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return pkc;
    }

    public static boolean arraysEqual(byte[] lhs, byte[] rhs) {
        // Comparing lengths first returns early; two empty arrays are equal. Null arguments throw
        // NullPointerException.
        if (lhs.length != rhs.length) {
            return false;
        }
        for (int i = 0; i < lhs.length; i++) {
            if (lhs[i] != rhs[i]) {
                return false;
            }
        }
        return true;
    }

    // Order-independent comparison: each array must contain all signatures of the other
    public static boolean signaturesEqual(Signature[] lhs, Signature[] rhs) {
        // Both arrays must be non-null, since their lengths are read first.
        return (lhs.length == rhs.length) && SignatureUtils.containsAll(lhs, rhs) && SignatureUtils.containsAll(rhs, lhs);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SignatureSet)) {
            return false;
        }
        SignatureSet sigSet = (SignatureSet) o;
        // Checks are ordered cheapest first: version, then certificates by content, then keys
        // (null only equals null), then past signatures and algorithm ids, where order matters.
        if (version != sigSet.version) {
            return false;
        }
        if (!signaturesEqual(signatures, sigSet.signatures)) {
            return false;
        }
        if (publicKeys != null ? !publicKeys.equals(sigSet.publicKeys) : sigSet.publicKeys != null) {
            return false;
        }
        if (!Arrays.equals(pastSignatures, sigSet.pastSignatures)) {
            return false;
        }
        return Arrays.equals(algorithmIds, sigSet.algorithmIds);
    }

    @Override
    public final int hashCode() {
        // Combines the fields with the usual multiplier 31; null key sets add 0, and
        // Arrays.hashCode maps a null array to 0.
        int result = Arrays.hashCode(signatures);
        result = 31 * result + version;
        result = 31 * result + (publicKeys != null ? publicKeys.hashCode() : 0);
        result = 31 * result + Arrays.hashCode(pastSignatures);
        result = 31 * result + Arrays.hashCode(algorithmIds);
        return result;
    }
}
