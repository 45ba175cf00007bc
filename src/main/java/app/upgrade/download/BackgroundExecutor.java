package app.upgrade.download;

/**
 * Runs each task on a new background thread.
 */
public class BackgroundExecutor {
    public void execute(Runnable runnable) {
        // No pooling or queueing, so concurrent calls run tasks in parallel.
        new Thread(runnable).start();
    }
}
