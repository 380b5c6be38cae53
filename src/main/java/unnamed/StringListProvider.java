/*
 * Supplies three string arrays: aliases, tags and keys.
 */
package unnamed;

public interface StringListProvider {

	public abstract String[] getAliases();

	public abstract String[] getTags();

	public abstract String[] getKeys();

}
