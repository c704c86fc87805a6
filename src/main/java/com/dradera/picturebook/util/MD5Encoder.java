/*
 * MD5 digest of a string.
 */
package com.dradera.picturebook.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5Encoder {

    /**
     * @return the 16 digest bytes of the UTF-8 text
     */
    public static byte[] encodeTobytes(String text) throws NoSuchAlgorithmException {
        return MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
    }
}
