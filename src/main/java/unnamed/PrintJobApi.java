/*
 * What a queued print job offers to the print service: its status, error code, printer and
 * submission time, and the callbacks by which the service reports the job's progress.
 */
package unnamed;

public interface PrintJobApi {
    void onStart();

    void wakeUp();

    int getStatus();

    int getErrorCode();

    Printer getPrinter();

    String getSubmittedTime();

    void onRecoverableError(int errorCode);

    void onCompleted();

    void onProgress(DocumentInfo documentStatus);

    void onStopped();

    void onAborted();
}
