/*
 * TODO
 */
package unnamed;

public class FlagDescriptor {
}
