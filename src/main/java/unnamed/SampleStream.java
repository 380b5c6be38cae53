/*
 * SKELETON
 */
package unnamed;

public class SampleStream {
}
