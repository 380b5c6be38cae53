/*
 * TODO BindSettings
 */
package unnamed;

public class BindSettings {
}
