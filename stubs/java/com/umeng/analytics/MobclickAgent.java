/* Stand-in for the umeng analytics SDK's MobclickAgent (not served by any registry): page statistics are not collected, so every call does nothing. */
package com.umeng.analytics;

public class MobclickAgent {

    public static void onPageStart(String page) {
    }

    public static void onPageEnd(String page) {
    }
}
