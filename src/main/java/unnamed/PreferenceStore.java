/*
 * Typed reads of stored values by key, plus adding records and saving them.
 */
package unnamed;

public interface PreferenceStore {
    public int getInt(String key);
	public long getLong(String key);
	public boolean getBoolean(String key);
	
	public void putRecord(String name, int length, long numericValue);
    public void save();
}
