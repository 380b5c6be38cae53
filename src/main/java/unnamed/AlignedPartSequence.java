/*
 * TODO AlignedPartSequence
 */
package unnamed;

public class AlignedPartSequence {
}
