/* Stand-in for ImmersionBar's OSUtils (com.gyf.barlibrary, not served by any registry): which vendor system the
   app runs on. */
package com.gyf.barlibrary;

public class OSUtils {

    /**
     * Huawei's EMUI 3.0/3.1 needs the bar settings applied again on resume; this host is no EMUI system.
     */
    public static boolean isEMUI3_x() {
        return false;
    }
}
