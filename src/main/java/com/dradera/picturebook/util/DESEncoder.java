/*
 * Encrypts and decrypts with DES/CBC/PKCS5Padding, using the first eight key bytes as the IV
 * through getIv. The byte-array methods do the cipher work. The String overloads turn the key into
 * bytes with MD5Encoder.encodeTobytes, handle the text as UTF-8 and Base64 (DEFAULT), and log and
 * return null on any exception. encryptMobile uses the raw key bytes, the default charset, the
 * plain "DES" transformation and Base64 NO_WRAP.
 */
package com.dradera.picturebook.util;

import android.util.Base64;

import com.blankj.utilcode.util.LogUtils;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

/**
 * des加解密
 */
public class DESEncoder
{
    /**
     * Algorithm name shared by the key factory and the cipher transformations.
     */
    private static String DES = "DES";

    /**
     * Description 根据键值进行加密
     *
     * @param key  加密键byte数组
     */
    public static byte[] encrypt(byte[] data, byte[] key) throws Exception {
        //  从原始密匙数据创建DESKeySpec对象
        DESKeySpec dks = new DESKeySpec(key);
        //  创建一个密匙工厂，然后用它把DESKeySpec转换成
        //  一个SecretKey对象
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance(DES);
        // The DESKeySpec above uses only the first eight bytes of key and throws
        // InvalidKeyException when key is shorter, so both byte-array methods need at least eight
        // key bytes.
        SecretKey securekey = keyFactory.generateSecret(dks);
        //  Cipher对象实际完成加密操作

        Cipher cipher = Cipher.getInstance(DES + "/CBC/PKCS5Padding");
        //  用密匙初始化Cipher对象
        cipher.init(Cipher.ENCRYPT_MODE, securekey, new IvParameterSpec(getIv(key)));
        //  正式执行加密操作

        return cipher.doFinal(data);
    }

    /**
     * Description 根据键值进行解密
     *
     * @param key  加密键byte数组
     */
    public static byte[] decrypt(byte[] data, byte[] key) throws Exception {
        // 从原始密匙数据创建一个DESKeySpec对象
        DESKeySpec dks = new DESKeySpec(key);
        // 创建一个密匙工厂，然后用它把DESKeySpec对象转换成一个SecretKey对象
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance(DES);
        SecretKey securekey = keyFactory.generateSecret(dks);
        // Cipher对象实际完成解密操作
        Cipher cipher = Cipher.getInstance(DES + "/CBC/PKCS5Padding");
        // 用密匙初始化Cipher对象
        cipher.init(Cipher.DECRYPT_MODE, securekey, new IvParameterSpec(getIv(key)));
        // 真正开始解密操作

        return cipher.doFinal(data);
    }

    public final static String decrypt(String data, String key) {

        try
        {
            byte[] bkey = MD5Encoder.encodeTobytes(key);
            // Decodes Base64 before decrypting, so input must come from the String encrypt with
            // the same key; a wrong key or damaged text throws and ends in the null return.
            byte[] decrypted = decrypt(Base64.decode(data, Base64.DEFAULT), bkey);
            return new String(decrypted, "utf-8");
        }
        catch (Exception e)
        {
            LogUtils.e(e.getMessage());
        }

        return null;

    }

    public final static String encrypt(String data, String key) {

        try
        {
            byte[] bkey = MD5Encoder.encodeTobytes(key);
            // Base64.DEFAULT breaks long output into lines, which Base64.decode in the String
            // decrypt accepts.
            return Base64.encodeToString(encrypt(data.getBytes("utf-8"), bkey), Base64.DEFAULT);

        }
        catch (Exception e)
        {
            LogUtils.e(e.getMessage());
        }

        return null;

    }

    /**
     * 手机号加密
     */
    public final static String encryptMobile(String data, String key)
    {
        try
        {
            // Takes the key string's bytes directly, so the key must encode to at least eight
            // bytes in the default charset.
            byte[] bkey = key.getBytes();
            byte[] document = data.getBytes();


            DESKeySpec desKeySpec = new DESKeySpec(bkey);
            SecretKeyFactory keyFactory = SecretKeyFactory.getInstance(DES);
            SecretKey secretKey = keyFactory.generateSecret(desKeySpec);

            // IV取key的前8位
            IvParameterSpec iv = new IvParameterSpec(getIv(bkey));
            Cipher cipher = Cipher.getInstance(DES);
            cipher.init(Cipher.ENCRYPT_MODE, secretKey, iv);
            byte[] cipherText = cipher.doFinal(document);
            return Base64.encodeToString(cipherText, Base64.NO_WRAP);
        }
        catch (Exception e)
        {
            LogUtils.e(e.getMessage());
        }


        return null;
    }

    /**
     * 获取iv值,key的前8位
     */
    protected static byte[] getIv(byte[] key) {
        // Bytes past the key's length stay zero: a 5-byte key gives those 5 bytes followed by
        // three zeros, and a null or empty key leaves all eight at zero.
        byte[] iv = new byte[8];
        if (key == null || key.length == 0)
        {
            return iv;
        }
        for (int i = 0; i < 8; i++)
        {
            if (i < key.length)
            {
                iv[i] = key[i];
            }
            else
            {
                break;
            }

        }
        return iv;
    }
}
