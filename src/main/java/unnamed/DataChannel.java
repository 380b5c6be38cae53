/*
 * TODO DataChannel
 */
package unnamed;

public class DataChannel {
}
