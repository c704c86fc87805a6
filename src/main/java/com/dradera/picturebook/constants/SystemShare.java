/*
 * Tracks first use through the boolean "is_first" in TXShareFileUtil, which reads true until
 * setFirstIn writes false.
 */
package com.dradera.picturebook.constants;

import com.tincent.android.utils.TXShareFileUtil;

/**
 * 系统是否是第一次使用
 */

public class SystemShare {

    public static boolean isFirstIn() {
        return TXShareFileUtil.getInstance().getBoolean("is_first", true);
    }

    public static void setFirstIn() {
        TXShareFileUtil.getInstance().putBoolean("is_first", false);
    }

}
