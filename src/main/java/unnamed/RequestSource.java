/*
 * RequestSource: TODO-DESC
 */
package unnamed;

public interface RequestSource {
}
