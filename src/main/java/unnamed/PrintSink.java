/*
 * SKELETON
 */
package unnamed;

public class PrintSink {
}
