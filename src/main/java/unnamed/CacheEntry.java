/*
 * CacheEntry: TODO-DESC
 */
package unnamed;

public interface CacheEntry {
}
