/*
 * Process-wide single instance that holds an ordered list of activities. addActivity skips
 * duplicates, removeActivity drops one, and exitAllActivity finishes every activity still listed
 * and empties the list.
 */
package com.common.app.ui.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 记录打开的Activity，退出时全部关闭
 */
public class ManageActivity {
    private static final ManageActivity sInstance = new ManageActivity();
    private final List<Activity> mActivityList = new ArrayList<>();

    public static ManageActivity getInstance() {
        return sInstance;
    }

    public void addActivity(Activity activity) {
        // The contains check keeps each activity in the list at most once, so a single remove
        // takes it out completely.
        if (!mActivityList.contains(activity)) {
            mActivityList.add(activity);
        }
    }

    public void removeActivity(Activity activity) {
        mActivityList.remove(activity);
    }

    /**
     * Finishes every open activity. The list is copied and cleared first, since finishing one may
     * call removeActivity.
     */
    public void exitAllActivity() {
        List<Activity> list = new ArrayList<>(mActivityList);
        mActivityList.clear();
        for (Activity activity : list) {
            // Activities that are already finishing are skipped, so finish is not called on them a
            // second time.
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }
}
