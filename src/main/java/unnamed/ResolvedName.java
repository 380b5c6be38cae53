/*
 * TODO ResolvedName
 */
package unnamed;

public interface ResolvedName {
}
