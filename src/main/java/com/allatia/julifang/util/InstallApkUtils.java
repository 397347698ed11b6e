/*
 * Downloads an APK over HTTP into the app's files directory on a background thread, then streams
 * it into a PackageInstaller session and commits it. The result of the commit comes back as a
 * broadcast to a receiver inside this package, registered just before the commit. The receiver
 * checks the random token held by this instance, so it handles only broadcasts from this
 * instance's sessions. Progress and failures appear as toasts posted to the main looper.
 */
package com.allatia.julifang.util;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInstaller;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.UUID;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 下载新版本apk到应用私有目录，再通过PackageInstaller安装（不需要FileProvider）
 */
public class InstallApkUtils {
    private static final String ACTION_INSTALL_STATUS = "com.allatia.julifang.INSTALL_STATUS";
    private static final String EXTRA_STATUS_TOKEN = "com.allatia.julifang.STATUS_TOKEN";
    /**
     * A new random value for each instance; it is put into the status Intent and checked when the
     * broadcast arrives, and broadcasts carrying another value or none are ignored.
     */
    private final String statusToken = UUID.randomUUID().toString();
    private final Context context;

    public InstallApkUtils(Context context) {
        // The application context is kept, so the download thread and the receiver hold no
        // Activity.
        this.context = context.getApplicationContext();
    }

    public void downloadAPK(String url) {
        toast("正在下载新版本");
        // Every download writes to the same file name, and FileOutputStream truncates it, so a new
        // download replaces the previous file.
        File apk = new File(context.getFilesDir(), "julifang.apk");
        new Thread(() -> {
            try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
                // A response that is not a success is turned into an IOException, so it reaches
                // the same failure toast as a network error instead of the error body being saved
                // as the APK.
                if (!response.isSuccessful()) {
                    throw new IOException("HTTP " + response.code());
                }
                try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(apk)) {
                    copy(in, out);
                }
                // The install starts only after the inner try has closed both streams, so the file
                // is complete on disk; an IOException from the install also ends in the failure
                // toast.
                installAPK(apk);
            } catch (IOException | IllegalArgumentException e) {
                e.printStackTrace();
                toast("下载失败");
            }
        }).start();
    }

    private void installAPK(File apk) throws IOException {
        PackageInstaller installer = context.getPackageManager().getPackageInstaller();
        // MODE_FULL_INSTALL installs a complete package instead of adding splits to an installed
        // one.
        int sessionId = installer.createSession(new PackageInstaller.SessionParams(PackageInstaller.SessionParams.MODE_FULL_INSTALL));
        try (PackageInstaller.Session session = installer.openSession(sessionId)) {
            // The declared size is the file length, and fsync makes the written bytes durable
            // before the commit.
            try (InputStream in = new FileInputStream(apk); OutputStream out = session.openWrite("julifang.apk", 0, apk.length())) {
                copy(in, out);
                session.fsync(out);
            }
            // The receiver is registered before the commit, so a status broadcast cannot arrive
            // while nothing is listening.
            registerStatusReceiver();
            // From Android 12 a PendingIntent must declare whether it is mutable; it has to be
            // mutable because the installer adds EXTRA_STATUS and the confirmation Intent to it.
            int flags = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_MUTABLE : 0;
            // setPackage keeps the broadcast inside this app, and using sessionId as the request
            // code keeps the PendingIntents of different sessions apart.
            Intent status = new Intent(ACTION_INSTALL_STATUS).setPackage(context.getPackageName())
                    .putExtra(EXTRA_STATUS_TOKEN, statusToken);
            session.commit(PendingIntent.getBroadcast(context, sessionId, status, flags).getIntentSender());
        }
    }

    /**
     * 系统要求用户确认时，打开系统的安装确认界面
     */
    private void registerStatusReceiver() {
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                if (!statusToken.equals(intent.getStringExtra(EXTRA_STATUS_TOKEN))) {
                    return;
                }
                int status = intent.getIntExtra(PackageInstaller.EXTRA_STATUS, PackageInstaller.STATUS_FAILURE);
                // Pending user action means the system needs confirmation: the receiver starts the
                // supplied screen, with NEW_TASK because it uses the application context, and
                // stays registered for the final status that follows.
                if (status == PackageInstaller.STATUS_PENDING_USER_ACTION) {
                    Intent confirm = intent.getParcelableExtra(Intent.EXTRA_INTENT);
                    if (confirm != null) {
                        context.startActivity(confirm.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    }
                    return;
                }
                // Any other status is final, so the receiver unregisters itself; only a status
                // other than success shows a toast.
                context.unregisterReceiver(this);
                if (status != PackageInstaller.STATUS_SUCCESS) {
                    toast("安装失败");
                }
            }
        };
        IntentFilter filter = new IntentFilter(ACTION_INSTALL_STATUS);
        // On Android 13 and later the receiver is registered with RECEIVER_NOT_EXPORTED, so other
        // apps cannot send broadcasts to it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(receiver, filter);
        }
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int len;
        while ((len = in.read(buffer)) != -1) {
            out.write(buffer, 0, len);
        }
    }

    private void toast(String text) {
        new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(context, text, Toast.LENGTH_SHORT).show());
    }
}
