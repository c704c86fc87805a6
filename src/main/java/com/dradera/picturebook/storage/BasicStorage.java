/*
 * Base of the SharedPreferences caches. Each cache keeps its data under the key TAG (the class's
 * simple name) in a preferences file named by getIdentifer(); load, save and del hand that file to
 * the subclass's unSer, ser and del.
 */
package com.dradera.picturebook.storage;

import android.content.Context;
import android.content.SharedPreferences;

public abstract class BasicStorage {

    protected String TAG = getClass().getSimpleName();
    private Context mContext;

    public BasicStorage(Context context) {
        mContext = context.getApplicationContext();
    }

    public abstract void ser(SharedPreferences sharedPreferences);

    public abstract void unSer(SharedPreferences sharedPreferences);

    public abstract void del(SharedPreferences sharedPreferences);

    public abstract String getIdentifer();

    public void load() {
        unSer(getPreferences());
    }

    public void save() {
        ser(getPreferences());
    }

    public void del() {
        del(getPreferences());
    }

    private SharedPreferences getPreferences() {
        return mContext.getSharedPreferences(getIdentifer(), Context.MODE_PRIVATE);
    }
}
