/*
 * TODO
 */
package unnamed;

public class CacheStore {
}
