/*
 * Unit of work with one execute method that takes no argument and returns nothing.
 */
package unnamed;

public interface Task {
    void execute();
}
