/*
 * What a queued print job offers to the queue and its listeners.
 */
package unnamed;

public interface PrintJobApi {
}
