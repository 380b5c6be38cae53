/*
 * CacheKey: TODO-DESC
 */
package unnamed;

public interface CacheKey {
}
