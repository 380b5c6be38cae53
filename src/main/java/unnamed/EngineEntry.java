/*
 * EngineEntry: TODO-DESC
 */
package unnamed;

public class EngineEntry {
}
