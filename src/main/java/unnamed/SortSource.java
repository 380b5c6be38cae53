/*
 * SortSource: TODO-DESC
 */
package unnamed;

public interface SortSource {
}
