/*
 * TODO
 */
package unnamed;

public class ysb {
}
