/*
 * TODO
 */
package unnamed;

public class NameFormatter {
}
