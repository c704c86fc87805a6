package com.dradera.picturebook.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class AppInfoUtils{

    public static final String SHA1 = "SHA1";

    /**
     * 获取 app 签名信息
     *
     * @param context   context
     * @param pkName    包名
     * @param algorithm 加密方式(SHA1等)
     *
     * @return 签名信息
     */
    public static String getSignInfo(Context context, String pkName, String algorithm) {
        Signature[] signatures = getSignatures(context, pkName);
        if (signatures == null) {
            return null;
        }
        for (Signature sig : signatures) {
            if (SHA1.equals(algorithm)) {
                return getSignatureString(sig, SHA1);
            }
        }
        return null;
    }

    /**
     * get the signatures of the App
     *
     * @param context context
     * @param pkName  package name
     *
     * @return signatures
     */
    public static Signature[] getSignatures(Context context, String pkName) {
        // Note: Important! PackageManager.GET_SIGNATURES
        PackageInfo packageinfo = null;
        try {
            packageinfo = context.getPackageManager().getPackageInfo(pkName, PackageManager.GET_SIGNATURES);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
        return packageinfo.signatures;

    }

    /**
     * Return the signature data according to the encoding type
     *
     * @param sig               signature
     * @param signatureAlgoritm 加密方式(md5，sha1)
     *
     * @return signature data
     */
    public static String getSignatureString(Signature sig, String signatureAlgoritm) {
        // Signature to byte array
        byte[] signatureBytes = sig.toByteArray();
        String signatureString = "error!";
        try {
            MessageDigest messageDigest = MessageDigest.getInstance(signatureAlgoritm);
            if (messageDigest != null) {
                byte[] digestBytes = messageDigest.digest(signatureBytes);
                // Convert the signature to a hex string
                StringBuilder ret = new StringBuilder();
                for (byte digestByte : digestBytes) {
                    ret.append(Integer.toHexString(digestByte & 0xff | 0x100).substring(1, 3));
                }
                signatureString = ret.toString();
            }
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return signatureString;
    }

}
