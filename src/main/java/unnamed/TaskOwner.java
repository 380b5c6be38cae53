/*
 * TODO TaskOwner
 */
package unnamed;

public interface TaskOwner {
}
