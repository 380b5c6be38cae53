/*
 * TODO
 */
package unnamed;

public class JobSettingsWrapper {
}
