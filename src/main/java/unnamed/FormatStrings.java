/*
 * SKELETON
 */
package unnamed;

public class FormatStrings {
}
