/*
 * Plain mutable pair of an int index and a name, with no behavior.
 */
package unnamed;

final class IndexedName {
	public int index;
	public String name;
}
