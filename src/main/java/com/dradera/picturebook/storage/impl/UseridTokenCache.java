/*
 * Persists a UseridTokenBean as JSON in SharedPreferences under TAG: ser serializes it with
 * JsonHelper, unSer parses it back and del removes the key; getUseridTokenCache creates the cache
 * and runs the inherited load() before returning it.
 */
package com.dradera.picturebook.storage.impl;

import android.content.Context;
import android.content.SharedPreferences;

import com.dradera.picturebook.model.UseridTokenBean;
import com.dradera.picturebook.storage.BasicStorage;
import com.dradera.picturebook.util.JsonHelper;

/**
 * 登录信息缓存工具
 */

public class UseridTokenCache extends BasicStorage
{
    public UseridTokenBean useridTokenBean;

    public UseridTokenCache(Context context)
    {
        super(context);
    }

    public static UseridTokenCache getUseridTokenCache(Context context) {
        UseridTokenCache cache = new UseridTokenCache(context);
        cache.load();
        return cache;
    }
    @Override
    public void ser(SharedPreferences sharedPreferences) {
        // The bean is converted with JsonHelper.toJson and committed synchronously, and the commit
        // result is ignored.
        sharedPreferences.edit().putString(TAG, JsonHelper.toJson(useridTokenBean)).commit();
    }

    @Override
    public void unSer(SharedPreferences sharedPreferences) {
        // An absent key passes an empty string to JsonHelper.parseObject, so what the field then
        // holds depends on how that helper handles empty input.
        useridTokenBean = JsonHelper.parseObject(sharedPreferences.getString(TAG, ""), UseridTokenBean.class);
    }

    @Override
    public void del(SharedPreferences sharedPreferences) {
        sharedPreferences.edit().remove(TAG).commit();
    }

    @Override
    public String getIdentifer() {
        return TAG;
    }

    public UseridTokenBean getDataBean() {
        return useridTokenBean;
    }

    public void setDataBean(UseridTokenBean useridTokenBean) {
        this.useridTokenBean = useridTokenBean;
    }
}
