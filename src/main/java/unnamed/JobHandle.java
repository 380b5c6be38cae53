/*
 * Handle of a running print job, through which it can be cancelled; abort true drops the output
 * that the job has not yet sent.
 */
package unnamed;

public interface JobHandle {
    void cancel(boolean abort);
}
