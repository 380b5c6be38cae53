/*
 * TODO
 */
package unnamed;

public interface AdapterSource {
}
