/*
 * EngineIdHandler: TODO-DESC
 */
package unnamed;

public class EngineIdHandler {
}
