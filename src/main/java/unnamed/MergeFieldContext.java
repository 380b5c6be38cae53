/*
 * SKELETON
 */
package unnamed;

public class MergeFieldContext {
}
