/*
 * TODO
 */
package unnamed;

public class RpcDriverPort {
}
