/*
 * TODO
 */
package unnamed;

public class RepositoryFactory {
}
