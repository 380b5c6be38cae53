/*
 * EngineSettings: TODO-DESC
 */
package unnamed;

public class EngineSettings {
}
