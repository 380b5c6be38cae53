/*
 * SKELETON
 */
package unnamed;

public class Spl3Formatter {
}
