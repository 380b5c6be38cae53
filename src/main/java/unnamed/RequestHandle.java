/*
 * RequestHandle: TODO-DESC
 */
package unnamed;

public interface RequestHandle {
}
