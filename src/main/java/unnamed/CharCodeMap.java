/*
 * SKELETON
 */
package unnamed;

public class CharCodeMap {
}
