/*
 * SKELETON
 */
package unnamed;

public class HbplSfpFormatter {
}
