/*
 * TODO LookupCache
 */
package unnamed;

public class LookupCache {
}
