/*
 * TODO ServerInfoRpc
 */
package unnamed;

public class ServerInfoRpc {
}
