/*
 * TODO StreamThread
 */
package unnamed;

public class StreamThread {
}
