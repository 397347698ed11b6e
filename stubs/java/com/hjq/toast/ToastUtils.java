// Stands in for hjq ToastUtils (com.hjq.toast): short toasts through android.widget.Toast with the
// application context given to init().
package com.hjq.toast;

import android.app.Application;
import android.widget.Toast;

public final class ToastUtils {
    private static Application application;

    public static void init(Application app) {
        application = app;
    }

    public static void show(CharSequence text) {
        Toast.makeText(application, text, Toast.LENGTH_SHORT).show();
    }

    public static void show(int id) {
        show(application.getText(id));
    }
}
