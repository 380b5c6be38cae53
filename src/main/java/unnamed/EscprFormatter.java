/*
 * SKELETON
 */
package unnamed;

public class EscprFormatter {
}
