/*
 * TODO SettingsSource
 */
package unnamed;

public class SettingsSource {
}
