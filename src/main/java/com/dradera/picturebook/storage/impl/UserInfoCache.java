/*
 * Stores a UserInfoDataBean.InfoBean as a JSON string in SharedPreferences under TAG: ser converts
 * it with JsonHelper, unSer parses it back and del removes the entry; getUserInfoCache builds the
 * cache and runs the inherited load() before returning it.
 */
package com.dradera.picturebook.storage.impl;

import android.content.Context;
import android.content.SharedPreferences;

import com.dradera.picturebook.model.UserInfoDataBean;
import com.dradera.picturebook.storage.BasicStorage;
import com.dradera.picturebook.util.JsonHelper;

/**
 * 登录信息缓存工具
 */

public class UserInfoCache extends BasicStorage
{
    /**
     * Public and also reachable through getDataBean/setDataBean; ser writes whatever it holds at
     * call time.
     */
    public UserInfoDataBean.InfoBean dataBean;

    public UserInfoCache(Context context)
    {
        super(context);
    }

    public static UserInfoCache getUserInfoCache(Context context) {
        UserInfoCache cache = new UserInfoCache(context);
        cache.load();
        return cache;
    }
    @Override
    public void ser(SharedPreferences sharedPreferences) {
        sharedPreferences.edit().putString(TAG, JsonHelper.toJson(dataBean)).commit();
    }

    @Override
    public void unSer(SharedPreferences sharedPreferences) {
        // When nothing is stored, the empty string goes to JsonHelper.parseObject, so the field's
        // value then depends on how that helper treats empty input.
        dataBean = JsonHelper.parseObject(sharedPreferences.getString(TAG, ""), UserInfoDataBean.InfoBean.class);
    }

    @Override
    public void del(SharedPreferences sharedPreferences) {
        sharedPreferences.edit().remove(TAG).commit();
    }

    @Override
    public String getIdentifer() {
        return TAG;
    }

    public UserInfoDataBean.InfoBean getDataBean() {
        return dataBean;
    }

    public void setDataBean(UserInfoDataBean.InfoBean dataBean) {
        this.dataBean = dataBean;
    }
}
