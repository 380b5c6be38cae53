/*
 * SKELETON
 */
package unnamed;

public class Numbering {
}
