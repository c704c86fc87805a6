/*
 * Callback that receives one edited user-info field as a key and value pair.
 */
package com.dradera.picturebook.listener;

public interface EditUserInfoListener {
    void editUserInfo(String key,String value);
}
