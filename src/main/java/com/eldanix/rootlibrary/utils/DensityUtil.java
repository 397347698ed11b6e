/*
 * Rescales display metrics so the screen width always spans 360 dp. The first call records the
 * app's original density and scaledDensity. Each call then sets density, scaledDensity and
 * densityDpi on both the application's and the activity's metrics.
 */
package com.eldanix.rootlibrary.utils;

import android.app.Activity;
import android.app.Application;
import android.util.DisplayMetrics;

/**
 * 按设计稿宽度（360dp）适配屏幕密度
 */
public class DensityUtil {

    private static final float DESIGN_WIDTH_DP = 360f;

    private static DensityUtil instance;

    private float appDensity;
    private float appScaledDensity;

    public static DensityUtil getInstance() {
        if (instance == null) {
            instance = new DensityUtil();
        }
        return instance;
    }

    public void setCustomDensity(Activity activity, Application application) {
        DisplayMetrics appMetrics = application.getResources().getDisplayMetrics();
        // appDensity stays 0 until it is first recorded, so later calls keep the original values
        // rather than the already overwritten ones.
        if (appDensity == 0) {
            appDensity = appMetrics.density;
            appScaledDensity = appMetrics.scaledDensity;
        }
        // A screen 1080 px wide gives density 3.0 and densityDpi 480 (160 × 3). The scaled density
        // keeps the original ratio of scaledDensity to density.
        float targetDensity = appMetrics.widthPixels / DESIGN_WIDTH_DP;
        float targetScaledDensity = targetDensity * (appScaledDensity / appDensity);
        int targetDensityDpi = (int) (DisplayMetrics.DENSITY_DEFAULT * targetDensity);

        appMetrics.density = targetDensity;
        appMetrics.scaledDensity = targetScaledDensity;
        appMetrics.densityDpi = targetDensityDpi;

        DisplayMetrics activityMetrics = activity.getResources().getDisplayMetrics();
        activityMetrics.density = targetDensity;
        activityMetrics.scaledDensity = targetScaledDensity;
        activityMetrics.densityDpi = targetDensityDpi;
    }
}
