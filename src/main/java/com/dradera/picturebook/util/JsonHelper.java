/*
 * Wraps fastjson so that errors are logged through Logger instead of thrown. The parse methods
 * give null on failure and toJson gives an empty string.
 */
package com.dradera.picturebook.util;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.orhanobut.logger.Logger;

import java.util.List;

public class JsonHelper {

    /**
     * 把json字符串解析成对象，失败或为空时返回null
     */
    public static <T> T parseObject(String result, Class<T> type) {
        try {
            // Input that is null, empty or only whitespace returns null without calling the
            // parser, and the text is trimmed before parsing. Calling through JSONArray uses the
            // static method inherited from fastjson's JSON class.
            if (result != null && !"".equals(result.trim()))
                return JSONArray.parseObject(result.trim(), type);
        } catch (Exception e) {
            // Only the exception message is logged, not the stack trace.
            Logger.e("JsonHelper", "exception:" + e.getMessage());
        }
        return null;
    }

    /**
     * 把json字符串解析成列表，失败或为空时返回null
     */
    public static <T> List<T> parseArray(String result, Class<T> type) {
        try {
            if (result != null && !"".equals(result.trim()))
                return JSONArray.parseArray(result.trim(), type);
        } catch (Exception e) {
            Logger.e("JsonHelper", "exception:" + e.getMessage());
        }
        return null;
    }


    public static <T> String toJson(T object) {
        String str = "";
        try {
            str = JSONObject.toJSONString(object);
        } catch (Exception e) {
            Logger.e("JsonHelper", "exception:" + e.getMessage());
        }
        return str;
    }
}
