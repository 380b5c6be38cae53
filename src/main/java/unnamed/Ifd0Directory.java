/*
 * SKELETON
 */
package unnamed;

public class Ifd0Directory {
}
