/*
 * The open side of a printer connection (network port, SMB share, IPP server, USB, file): a job is
 * started, its pages and bytes are written and it is ended or aborted; the connection also reports
 * the printer's state and what it offers (languages, duplex, collation, paper sizes).
 */
package unnamed;

import java.io.IOException;
import java.util.Collection;
import java.util.Vector;

public abstract class ConnectionBase {

    /** Checks that the printer can be reached; 0 when it can, else a reason code. */
    public abstract int checkReachable(int timeout, int retries) throws Exception;

    public abstract boolean isBusy() throws Exception;

    public abstract void moveTo(int x, int y);

    /** The progress of the data sent so far, or null. */
    public abstract Range readResponse();

    /** Opens the connection before a job. */
    public abstract void open();

    public abstract void beginPage() throws IOException;

    public abstract void closeJob() throws IOException;

    public abstract void endPage() throws IOException;

    public abstract StreamHandle fetchStatus() throws Exception;

    public abstract void flushOutput() throws IOException;

    public abstract void attachCallback(EventArg callback);

    public abstract void startJob(String name, String title, CacheEntry3 payload) throws IOException;

    /** Adds the collation choices (CountState). */
    public abstract void loadWarnings(Vector values) throws Exception;

    /** Orders the given formats, the printer's own first. */
    public abstract Collection listFormats(Collection formats);

    public abstract void endJob() throws IOException;

    /** Adds the duplex choices (DuplexOption). */
    public abstract void loadItems(Vector values) throws Exception;

    /** Adds the paper sizes (SizedEntry). */
    public abstract void loadStatusElements(Vector values) throws Exception;

    public abstract void writeBytes(byte[] data, int offset, int length);

    /** Adds the printer languages (VersionInfo). */
    public abstract void fetchEntries(Vector values) throws Exception;

    public abstract void abort() throws Exception;

    public abstract boolean isEnabled();

    /**
     * Fits a setting to what the printer takes; by default every value is taken as it is.
     */
    public int adjustValue(int optionId, int value) {
        return value;
    }

    /** A connection that is no longer enabled is replaced by a new one. */
    public boolean isAborted() {
        return !isEnabled();
    }
}
