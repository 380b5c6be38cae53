/*
 * TODO ResultCallback2
 */
package unnamed;

public interface ResultCallback2 {
}
