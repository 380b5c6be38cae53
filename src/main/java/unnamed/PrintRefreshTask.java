/*
 * Refreshes a printer each time it is matched and reports whether the printer's state category is
 * something other than -6. The printer is kept in a serializable holder and replaced by the one
 * the document resolves when that differs. The state category and default flag are cached after
 * construction and after each refresh. refreshNeeded is set when waiting was requested and the
 * refreshed printer is active, not visible and its border is not hidden.
 */
package unnamed;

public class PrintRefreshTask implements SelectionPredicate {
    private static final long serialVersionUID = 4531425105262994703L;
    SerializableContext sourceHolder;
    boolean waitEnabled;
    boolean forceRefresh;
    boolean refreshNeeded;
    int mode;
    boolean defaultMode;

    public PrintRefreshTask(Printer job, boolean waitForResult, boolean forceRefresh) {
        this.sourceHolder = new SerializableContext(job);
        this.waitEnabled = waitForResult;
        this.forceRefresh = forceRefresh;
        updateState(job);
    }

    /**
     * Re-reads the frame's category and default flag, so mode always reflects the last printer
     * read.
     */
    private void updateState(Printer job) {
        Diagnostic state = job.getFrame();
        this.mode = state.getCategory();
        this.defaultMode = state.isDefault();
    }

    @Override
    public boolean isActive() {
        return this.mode != -6;
    }

    @Override
    public boolean matches(DocumentHolder arg, EventArg stream) {
        Printer job = getSource();
        // When a document holder is given, the printer it resolves replaces the stored one, and
        // the cached state is read from the new printer.
        if (arg != null) {
            Printer newRequest = arg.getDocument().resolvePrinter(job);
            if (newRequest != job) {
                this.sourceHolder = new SerializableContext(newRequest);
                updateState(newRequest);
                job = newRequest;
            }
        }
        if (stream != null) {
            job.setOwner(stream);
            // The document is reattached only when an event is given, the printer is visible and a
            // holder exists.
            if (job.isVisible() && arg != null) {
                arg.attachDocument(arg.getDocument(), false);
            }
        }
        // The refresh TTL is set to 0 in this job's port registry before reset().
        ListenerRegistry.getOrCreate(job.getFormatting()).setProperty("com.syveza.printApp.DEFAULT_REFRESH_TTL", new Long(0));
        job.reset();
        boolean isWaiting = this.waitEnabled || this.forceRefresh;
        if (isWaiting) {
            // Waiting applies when either flag is set, with 3000 and 3 passed to setSize.
            // Otherwise the job is released instead.
            job.setSize(3000, 3);
        } else {
            job.isEmpty();
        }
        // The state is read again after the reset so the active check uses the refreshed category.
        updateState(job);
        boolean isActive = this.mode != -6;
        // refreshNeeded is only ever set to true here and is never cleared by this class.
        if (isActive && isWaiting && !job.isVisible() && !job.getBorder().isHidden()) {
            this.refreshNeeded = true;
        }
        return isActive;
    }

    Printer getSource() {
        return (Printer) this.sourceHolder.getContext();
    }
}
