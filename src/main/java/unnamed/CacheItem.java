/*
 * TODO
 */
package unnamed;

public class CacheItem {
}
