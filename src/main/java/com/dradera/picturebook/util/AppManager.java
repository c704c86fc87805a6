/*
 * Stack of the app's open activities. Entries are held weakly, so a finished activity drops out
 * once it is collected.
 */
package com.dradera.picturebook.util;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.Stack;

public class AppManager {

    private static final AppManager instance = new AppManager();
    private final Stack<WeakReference<Activity>> activityStack = new Stack<>();

    public static AppManager getInstance() {
        return instance;
    }

    public void addActivity(Activity activity) {
        Iterator<WeakReference<Activity>> iterator = activityStack.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().get() == null) {
                iterator.remove();
            }
        }
        activityStack.add(new WeakReference<>(activity));
    }
}
