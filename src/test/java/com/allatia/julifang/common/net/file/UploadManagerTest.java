/*
 * Tests UploadManager's single-file upload and its background task uploads against the logged-in
 * test server. Each returned url is downloaded with OkHttp and compared with the text written to a
 * cache file. A path with no file behind it acts as a failing pick. The second test also checks
 * that results already uploaded for these beans survive removeAllTask called from another class.
 */
package com.allatia.julifang.common.net.file;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.allatia.julifang.ServerTestBase;
import com.allatia.julifang.common.net.file.bean.local.BaseUploadLocalBean;
import com.allatia.julifang.common.net.file.bean.local.FileUploadTask;
import com.allatia.julifang.common.net.file.bean.net.FileBean;
import com.allatia.julifang.common.net.file.bean.net.FileUploadResponse;
import com.allatia.julifang.common.net.file.biz.impl.FileBizImpl;
import com.allatia.julifang.common.net.file.listener.FileTaskListener;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;

public class UploadManagerTest extends ServerTestBase {

    /**
     * A minimal BaseUploadLocalBean. The manager assigns an id through setTaskId and reads the
     * file to send from getLocalPath.
     */
    private static final class Picked implements BaseUploadLocalBean {
        private final String path;
        private String taskId;

        Picked(String path) {
            this.path = path;
        }

        public void setTaskId(String id) {
            taskId = id;
        }

        public String getTaskId() {
            return taskId;
        }

        public String getLocalPath() {
            return path;
        }
    }

    /**
     * Writes the text as UTF-8 into the application cache dir, replacing any file with the same
     * name, and returns its path.
     */
    private static String file(String name, String text) throws Exception {
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(text.getBytes(StandardCharsets.UTF_8));
        }
        return f.getPath();
    }

    /**
     * Performs a plain GET with a fresh client and returns the whole body as a string.
     */
    private static String fetch(String url) throws Exception {
        return new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute().body().string();
    }

    @Test
    public void oneFileUploadsToTheServer() throws Exception {
        logIn();
        // A one-slot array lets the anonymous listener hand the url back. If the upload fails the
        // slot stays null, and fetch then throws.
        String[] url = new String[1];
        UploadManager.sharedInstance().uploadSingleThread(RuntimeEnvironment.getApplication(), file("note.txt", "hello"), "feedback",
                new FileBizImpl.NormalListener() {
                    public void onLoadStart() {
                    }

                    public void onUploadSuc(FileUploadResponse bean, String module) {
                        url[0] = bean.getFiles().get(0).getPath();
                    }

                    public void onUploadFail(String code, String msg, String module) {
                    }

                    public void onUploadSysErr(int code, String content, String module) {
                    }

                    public void onUploadNetErr(String module) {
                    }
                });
        settle();
        assertEquals("hello", fetch(url[0]));
    }

    @Test
    public void tasksUploadInTheBackgroundAndAMissingFileFails() throws Exception {
        logIn();
        // One real file and one missing path, so exactly one of the two tasks can succeed.
        List<Picked> picked = Arrays.asList(new Picked(file("a.txt", "first")), new Picked("/no/such/file.txt"));
        // Set by the completion callback once the tasks are done.
        boolean[] all = new boolean[1];
        UploadManager.sharedInstance().freshUploadTasks(false, null, picked, () -> all[0] = true, new FileTaskListener() {
            public void wait(FileUploadTask task) {
            }

            public void start(FileUploadTask task) {
            }

            public void progress(FileUploadTask task) {
            }

            public void finished(FileUploadTask task, List<FileBean> fileBeans) {
            }

            public void error(FileUploadTask task, FileConfig.UPLOAD_ERR errMsg) {
            }
        }, "feedback");
        // The tasks start on the manager's own threads, which a busy machine may run late.
        for (int i = 0; i < 20 && UploadManager.sharedInstance().getNetFilePath(picked) == null; i++) {
            settle();
        }
        assertTrue(all[0]);
        // isExistErr is true because the second bean's file does not exist.
        assertTrue(UploadManager.sharedInstance().isExistErr(picked));
        List<String> urls = UploadManager.sharedInstance().getNetFilePath(picked);
        // Only the successful task yields a url, so the list holds one entry.
        assertEquals(1, urls.size());
        assertEquals("first", fetch(urls.get(0)));

        // Each page keeps its own tasks: another page clearing its uploads leaves these.
        AnotherPage.clearUploads();
        assertEquals(urls, UploadManager.sharedInstance().getNetFilePath(picked));
    }
}

/**
 * Lives in a separate top-level class so removeAllTask is called from outside the test class.
 */
class AnotherPage {
    static void clearUploads() {
        UploadManager.sharedInstance().removeAllTask();
    }
}
