/*
 * TODO
 */
package unnamed;

public class NetworkUtil {
}
