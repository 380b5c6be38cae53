/*
 * TODO
 */
package unnamed;

public class ListState {
}
