/*
 * TODO SnmpClient
 */
package unnamed;

public class SnmpClient {
}
