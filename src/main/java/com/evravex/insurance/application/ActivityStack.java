/*
 * Keeps one process-wide list of live activities, which any code can search, finish by class name,
 * or use to shut the app down. Every member is static and works on that shared list, so the object
 * from getInstance holds no state of its own. Callers keep the list current by pairing push with
 * pop, and exitApp empties it after finishing each entry.
 */
package com.evravex.insurance.application;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Process;

import com.evravex.insurance.service.UpdateService;
import com.umeng.analytics.f;

import java.util.LinkedList;
import java.util.List;

/**
 * 获取管理Activity
 * 
 * 
 */
public final class ActivityStack {
    /**
     * Entries stay in push order, so the lookups below meet the earliest pushed match first.
     */
    private static List<Activity> activities = new LinkedList<Activity>();

    private static ActivityStack instance;

    private ActivityStack() {
    }

    public static ActivityStack getInstance() {
        if (instance == null) {
            instance = new ActivityStack();
        }
        return instance;
    }

    public static void push(Activity activity) {
        if (activity != null) {
            activities.add(activity);
        }
    }

    public static void pop(Activity activity) {
        if (activity != null) {
            activities.remove(activity);
        }
    }

    /**
     * The match uses the package-qualified name from getClass().getName(), not the simple class
     * name. Every match is finished, but each one stays in the list until pop removes it.
     */
    public static void finishActivity(String activityName) {
        for (Activity activity : activities) {
            String name = activity.getClass().getName();
            if (name.equals(activityName)) {
                activity.finish();
            }
        }
    }

    /**
     * Returns the earliest pushed match, or null when there is none.
     */
    public static Activity getActivity(String activityName) {
        for (Activity activity : activities) {
            String name = activity.getClass().getName();
            if (name.equals(activityName)) {
                return activity;
            }
        }
        return null;
    }

    public static boolean hasActivity(String activityName) {
        for (Activity activity : activities) {
            String name = activity.getClass().getName();
            if (name.equals(activityName)) {
                return true;
            }
        }
        return false;
    }

    private static void finishAll() {
        if (activities != null) {
            for (Activity activity : activities) {
                if (activity != null) {
                    activity.finish();
                }
            }
            activities.clear();
        }
    }

    /**
     * Pauses both databases, stops UpdateService, then finishes and clears every tracked activity.
     * Only key 1 goes further: it unregisters the core manager (any exception is ignored), calls
     * f.d and ends the process. Any other key leaves the process running.
     */
    public static void exitApp(int key) {

        CMYApplication.getInstance().getDatabase().onPause();
        CMYApplication.getInstance().getDatabaseHelper().onPause();

        Context context = CMYApplication.getInstance();
        Intent intent = new Intent(context, UpdateService.class);
        context.stopService(intent);

        finishAll();

        if (key == 1) {
            try {
                CMYApplication.getInstance().getCoreManager().unregister();
            } catch (Exception e) {
            }
            f.d(CMYApplication.getInstance());
            Process.killProcess(Process.myPid());
            System.exit(1);
        }
    }

    /**
     * Returns the live list itself, so any change made through it alters the stack.
     */
    public static List<Activity> getActivities() {
        return activities;
    }

}
