/*
 * TODO
 */
package unnamed;

public class Fragment2 {
}
