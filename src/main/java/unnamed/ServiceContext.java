/*
 * TODO
 */
package unnamed;

public class ServiceContext {
}
