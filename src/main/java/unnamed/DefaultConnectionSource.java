/*
 * TODO
 */
package unnamed;

public class DefaultConnectionSource {
}
