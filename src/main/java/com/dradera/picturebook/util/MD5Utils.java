/*
 * Computes lowercase hexadecimal MD5 digests, one from a String and one from a byte array. Each
 * result is 32 characters for the 16-byte digest.
 */
package com.dradera.picturebook.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5Utils {

    /**
     * md5加密类
     *
     * @param str 待加密的字符串
     * @return md5加密后的字符串
     */
    public static String ecoder(String str) {
        String newstr = "";
        try {
            // Algorithm lookup ignores case, so md5 finds the same digest as MD5. If the algorithm
            // is missing, the result stays the empty string.
            MessageDigest md5 = MessageDigest.getInstance("md5");
            // getBytes uses the platform default charset. A null str throws NullPointerException,
            // which the catch does not handle.
            byte[] results = md5.digest(str.getBytes());
            int i;
            StringBuffer buf = new StringBuffer();
            for (byte b : results) {
                i = b;
                // 避免上溢(大于0x7F的数把最高位的1看成符号位,用int就不会把最高位的1看成符号位)
                if (i < 0)
                    i += 256;
                // 小于16手动补零
                if (i < 16)
                    buf.append("0");
                buf.append(Integer.toHexString(i));

            }
            newstr = buf.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return newstr;
    }

    /**
     * md5加密类
     *
     * @return md5加密后的字符串
     */
    public static final String getMessageDigest(byte[] buffer) {
        char hexDigits[] = {
                '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'
        };
        try {
            MessageDigest mdTemp = MessageDigest.getInstance("MD5");
            mdTemp.update(buffer);
            byte[] md = mdTemp.digest();
            int j = md.length;
            char str[] = new char[j * 2];
            int k = 0;
            for (int i = 0; i < j; i++) {
                byte byte0 = md[i];
                // >>> binds tighter than &, and the mask keeps only the high four bits after sign
                // extension, so 0xAB gives a here and b on the next line.
                str[k++] = hexDigits[byte0 >>> 4 & 0xf];
                str[k++] = hexDigits[byte0 & 0xf];
            }
            return new String(str);

        } catch (Exception e) {
            // Any exception gives null here, while ecoder returns an empty string instead.
            return null;
        }
    }
}
