/*
 * ThreadWrapper: TODO-DESC
 */
package unnamed;

public class ThreadWrapper {
}
