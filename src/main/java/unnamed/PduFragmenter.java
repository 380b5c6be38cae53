/*
 * TODO PduFragmenter
 */
package unnamed;

public class PduFragmenter {
}
