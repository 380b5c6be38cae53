/*
 * SKELETON
 */
package unnamed;

public class SocketHandle {
}
