/*
 * Owner of a ReaderThread that an EndTaskRunnable ends; the runnable keeps it only as a back
 * reference and calls nothing on it.
 */
package unnamed;

public interface ReaderController {
}
