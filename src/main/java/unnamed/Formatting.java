/*
 * TODO
 */
package unnamed;

public class Formatting {
}
