/*
 * A worker run on its own named thread, made by DaemonThreadFactory.
 */
package unnamed;

public class ThreadWrapper extends ThreadBase {

    private final ThreadBase task;

    private final Thread thread;

    public ThreadWrapper(ConfigSource factory, String id, ThreadBase task) {
        this.task = task;
        this.thread = new Thread(this, id);
        task.setWorker(thread);
        setWorker(thread);
    }

    public void setDaemon(boolean daemon) {
        thread.setDaemon(daemon);
    }

    public void start() {
        thread.start();
    }

    public void run() {
        task.run();
    }

    public void stop() {
        task.stop();
        super.stop();
    }
}
