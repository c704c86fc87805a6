/*
 * Request signing, input checks and small helpers.
 */
package com.dradera.picturebook.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.dradera.picturebook.httpRequest.HttpConstant;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public class Utils {

    /**
     * Headers that sign a request: "timestamp" (ms) and "sign" = MD5 hex of url + timestamp + key.
     *
     * @return a mutable map, so callers can add their own headers
     */
    public static Map<String, String> getSignHeaders(String url) {
        String timestamp = String.valueOf(System.currentTimeMillis());
        Map<String, String> headers = new HashMap<>();
        headers.put("timestamp", timestamp);
        headers.put("sign", MD5Utils.ecoder(url + timestamp + HttpConstant.CHILDREN_BOOK_KEY));
        return headers;
    }

    public static boolean isNullOrEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    /** 精确的加法 */
    public static double doubleAdd(double v1, double v2) {
        return BigDecimal.valueOf(v1).add(BigDecimal.valueOf(v2)).doubleValue();
    }

    /** 手机号: 11 digits starting with 1 */
    public static boolean isMobile(String text) {
        return text != null && text.matches("^1[3-9]\\d{9}$");
    }

    /** 邮箱格式 */
    public static boolean checkEmaile(String text) {
        return text != null && text.matches("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");
    }

    public static void hideSoftKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (view != null && imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
