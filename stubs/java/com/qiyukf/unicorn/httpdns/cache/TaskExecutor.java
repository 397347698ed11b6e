// Stands in for QiYu HttpDNS's TaskExecutor: runs the module's background work on a shared thread pool.
package com.qiyukf.unicorn.httpdns.cache;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TaskExecutor {
    private static final ExecutorService executor = Executors.newCachedThreadPool();

    public static void execute(Runnable task) {
        executor.execute(task);
    }
}
