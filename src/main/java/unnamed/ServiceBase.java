/*
 * TODO
 */
package unnamed;

public class ServiceBase {
}
