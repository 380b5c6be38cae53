/*
 * Registry4: TODO-DESC
 */
package unnamed;

public class Registry4 implements ProtocolRegistry {
}
