package com.allatia.julifang.common.utils;

import android.app.Activity;

import java.util.Stack;

/**
 * Stack of the activities a flow has registered, so the flow can close them together.
 */
public class AppManager {

    private static AppManager instance;
    private final Stack<Activity> activityStack = new Stack<>();

    private AppManager() {
    }

    public static AppManager getAppManager() {
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        if (!activityStack.contains(activity)) {
            activityStack.add(activity);
        }
    }

    public void removeActivity(Activity activity) {
        activityStack.remove(activity);
    }

    public void finishAllActivity() {
        for (Activity activity : activityStack) {
            activity.finish();
        }
        activityStack.clear();
    }

    /**
     * Finishes the registered activities from the top down until one of the given class is on top.
     */
    public void returnToActivity(Class<? extends Activity> cls) {
        while (!activityStack.isEmpty() && activityStack.peek().getClass() != cls) {
            activityStack.pop().finish();
        }
    }
}
