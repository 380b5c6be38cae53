/*
 * Link: TODO-DESC
 */
package unnamed;

public interface Link {
}
