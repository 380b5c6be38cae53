/*
 * Handle of a running print job, through which it can be cancelled.
 */
package unnamed;

public interface JobHandle {
    void cancel();
}
