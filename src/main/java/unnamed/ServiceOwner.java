/*
 * TODO
 */
package unnamed;

public class ServiceOwner {
}
