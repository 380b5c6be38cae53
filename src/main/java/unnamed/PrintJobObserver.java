/*
 * TODO
 */
package unnamed;

public interface PrintJobObserver {
}
