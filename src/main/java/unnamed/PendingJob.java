/*
 * Pairs a final completion callback with a print job and address that are set after construction.
 */
package unnamed;

class PendingJob
{
    final Runnable callback;

    PrintJob job;
    String address;

    PendingJob(Runnable callback)
    {
        this.callback = callback;
    }
}
