/*
 * Keeps one login token string in SharedPreferences under the key TAG by filling the base class's
 * ser, unSer and del hooks; getLoginCache creates an instance and runs the inherited load() before
 * returning it.
 */
package com.dradera.picturebook.storage.impl;

import android.content.Context;
import android.content.SharedPreferences;

import com.dradera.picturebook.storage.BasicStorage;

/**
 * 登录信息缓存工具
 */

public class TokenCache extends BasicStorage
{
    private String token;

    public TokenCache(Context context)
    {
        super(context);
    }

    public static TokenCache getLoginCache(Context context) {
        TokenCache cache = new TokenCache(context);
        cache.load();
        return cache;
    }
    @Override
    public void ser(SharedPreferences sharedPreferences) {
        // commit() writes synchronously and its boolean result is ignored.
        sharedPreferences.edit().putString(TAG, token).commit();
    }

    @Override
    public void unSer(SharedPreferences sharedPreferences) {
        // Defaults to an empty string when the key is absent.
        token = sharedPreferences.getString(TAG, "");
    }

    @Override
    public void del(SharedPreferences sharedPreferences) {
        sharedPreferences.edit().remove(TAG).commit();
    }

    @Override
    public String getIdentifer() {
        return TAG;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
