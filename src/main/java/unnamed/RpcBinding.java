/*
 * TODO RpcBinding
 */
package unnamed;

public class RpcBinding {
}
