/*
 * Hashes bytes with MD5 and writes each digest byte as two lower-case hex digits, 32 characters in
 * all.
 */
package com.alvavia.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Digests.
 */
public final class EncodeUtil {

    private EncodeUtil() {
    }

    /**
     * The MD5 digest of the data, in lower-case hex.
     */
    public static String genMD5(byte[] data) {
        try {
            StringBuilder result = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(data)) {
                // Masking with 0xff turns a byte of -1 into 255, so it prints as ff.
                result.append(String.format("%02x", b & 0xff));
            }
            return result.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
