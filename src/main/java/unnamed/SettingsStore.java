/*
 * Reads int, long and boolean settings by name, and stores timestamped int settings.
 */
package unnamed;

public interface SettingsStore {
  int getIntSetting(String name);

  long getLongSetting(String name);

  boolean getBooleanSetting(String name);

  void putSetting(String name, int value, long timestamp);

  void flush();
}
