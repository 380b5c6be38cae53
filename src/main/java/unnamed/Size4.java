/*
 * TODO Size4
 */
package unnamed;

public class Size4 {
}
