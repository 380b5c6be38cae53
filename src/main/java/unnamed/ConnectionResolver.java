/*
 * TODO ConnectionResolver
 */
package unnamed;

public class ConnectionResolver {
}
