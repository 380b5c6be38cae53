/*
 * Base of the threads that turn one print file into printer output: PrinterOutputFactory creates
 * one, hands it the font mapper or the byte sink, the file and the print item, and starts it;
 * run calls runJob and then onFinish, and a failed or aborted job deletes its temporary file.
 */
package unnamed;

public abstract class OutputThread implements Runnable, Enableable {
    private final String threadName;
    protected RenderFactory printer;
    protected ByteSink sink;
    protected ExternalFileReference file;
    protected PrintItem printOptions;
    protected volatile boolean enabled = true;

    protected OutputThread(String threadName) {
        this.threadName = threadName;
    }

    public String getThreadName() {
        return threadName;
    }

    public void setMapper(RenderFactory mapper) {
        this.printer = mapper;
    }

    public void setSink(ByteSink sink) {
        this.sink = sink;
    }

    public void configure(ExternalFileReference file, PrintItem item) {
        this.file = file;
        this.printOptions = item;
    }

    /**
     * false cancels the job: its driver (or, for a file copy, its sink) aborts the output, so the
     * connection sends no more and the thread's next write fails; a conversion also sees
     * AppSettings.cancelled.
     */
    public void setEnabled(boolean status) {
        enabled = status;
        if (!status) {
            AppSettings.cancelled = true;
            if (printer != null && printer.getDriver() instanceof DriverLoader) {
                ((DriverLoader) printer.getDriver()).abort();
            } else if (sink != null) {
                sink.endDocument();
            }
        }
    }

    public void abort(boolean failed) {
        enabled = false;
        reportFailure(failed, printer, sink, file);
    }

    /**
     * Logs a job that failed and removes its temporary file.
     */
    public static void reportFailure(boolean failed, RenderFactory mapper, ByteSink sink, ExternalFileReference file) {
        if (failed) {
            Logger2.logInfo("Print output failed" + (file != null ? ": " + file.getPath() : ""));
        }
        if (file != null) {
            file.delete();
        }
    }

    public final void run() {
        boolean failed = true;
        try {
            runJob();
            failed = false;
        } catch (Throwable t) {
            Logger2.logException(t);
        } finally {
            onFinish();
            if (failed) {
                abort(true);
            } else if (file != null) {
                file.delete();
            }
        }
    }

    protected abstract void runJob() throws Exception;

    protected void onFinish() {
    }
}
