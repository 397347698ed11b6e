/*
 * Stand-in for the Android device that hosts the app: Robolectric plays the host. It starts the
 * stand-in backend server, creates the Application the manifest names, starts the launcher
 * activity, grants the permissions the app asks for as a user would, runs the main looper,
 * follows each activity the app starts, and writes what each screen shows to target/screens
 * (a text dump of the visible views and a PNG). It does nothing a user would not: no clicks.
 * Run: mvn -B test -Dtest=AppHost  (options: -Dhost.seconds=20 per start, -Dhost.launches=2,
 * -Djulifang.server.port=8099, -Dhost.out=target/screens)
 */
package com.allatia.julifang.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.allatia.julifang.stub.server.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class AppHost {
    private final File out = new File(System.getProperty("host.out", "target/screens"));
    private final List<Activity> screens = new ArrayList<>();
    private final Set<Object> answered = new HashSet<>();

    @Test
    public void run() throws Exception {
        StubServer server = StubServer.start(Integer.getInteger("julifang.server.port", 8099));
        System.setProperty("julifang.base.url", server.baseUrl());
        try {
            out.mkdirs();
            Application app = RuntimeEnvironment.getApplication();
            Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setPackage(app.getPackageName());
            ResolveInfo info = app.getPackageManager().resolveActivity(launch, 0);
            launch.setClassName(app, info.activityInfo.name);
            // Started again as a user reopens the app: a version's first start shows the guide, later ones go home.
            for (int run = 0; run < Integer.getInteger("host.launches", 2); run++) {
                start(launch);
                runLooper(app);
            }
        } finally {
            server.stop();
        }
    }

    private void runLooper(Application app) throws Exception {
        long quietUntil = System.currentTimeMillis() + Long.getLong("host.seconds", 20) * 1000;
        while (System.currentTimeMillis() < quietUntil) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
            grantRequestedPermissions(app);
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                dump(screens.get(screens.size() - 1));
                start(next);
            }
        }
        dump(screens.get(screens.size() - 1));
    }

    private void start(Intent intent) throws ClassNotFoundException {
        System.out.println("host: starting " + intent.getComponent().getClassName());
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class);
        screens.add(Robolectric.buildActivity(type, intent).setup().get());
    }

    /** Grants what an activity asked for and hands the answer back, as a user tapping "allow". */
    private void grantRequestedPermissions(Application app) {
        for (Activity activity : screens) {
            ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
            if (request == null || !answered.add(request)) {
                continue;
            }
            shadowOf(app).grantPermissions(request.requestedPermissions);
            int[] results = new int[request.requestedPermissions.length];
            java.util.Arrays.fill(results, PackageManager.PERMISSION_GRANTED);
            activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        }
    }

    private void dump(Activity activity) throws IOException {
        if (activity == null) {
            return;
        }
        String name = String.format("%02d-%s", screens.indexOf(activity) + 1, activity.getClass().getSimpleName());
        View root = activity.getWindow().getDecorView();
        try (PrintWriter text = new PrintWriter(new File(out, name + ".txt"), "UTF-8")) {
            write(text, root, "");
        }
        if (root.getWidth() > 0 && root.getHeight() > 0) {
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (FileOutputStream png = new FileOutputStream(new File(out, name + ".png"))) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
            }
        }
        System.out.println("host: wrote " + new File(out, name + ".txt"));
    }

    private void write(PrintWriter text, View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            try {
                line.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (RuntimeException e) {
                line.append(" #").append(view.getId());
            }
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            line.append(" \"").append(((TextView) view).getText()).append('"');
        }
        text.println(line);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                write(text, group.getChildAt(i), indent + "  ");
            }
        }
    }
}
