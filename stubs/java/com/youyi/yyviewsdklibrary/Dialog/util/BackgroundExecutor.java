// Stand-in for the maker's view library com.youyi.yyviewsdklibrary: runs work off the main thread.
package com.youyi.yyviewsdklibrary.Dialog.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BackgroundExecutor {

    /**
     * The one pool every task runs on (a ThreadPoolExecutor), so a test can wait for its work.
     */
    public static final ExecutorService EXECUTOR =
            Executors.newFixedThreadPool(Math.max(2, Runtime.getRuntime().availableProcessors()));

    public static void execute(Runnable runnable) {
        EXECUTOR.execute(runnable);
    }
}
