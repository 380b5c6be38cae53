/*
 * ConfigSource: TODO-DESC
 */
package unnamed;

public interface ConfigSource {
}
