/* Stand-in for the tincent framework's AbsApplication (not served by any registry): the Application base
   that keeps the running application, whose context the toast and preference helpers use. */
package com.tincent.android;

import android.app.Application;

public class AbsApplication extends Application {
    private static AbsApplication instance;

    public AbsApplication() {
        instance = this;
    }

    public static AbsApplication getInstance() {
        return instance;
    }
}
