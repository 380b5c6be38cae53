/*
 * CachedDetail: TODO-DESC
 */
package unnamed;

public class CachedDetail {
}
