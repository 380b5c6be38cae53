/*
 * TODO
 */
package unnamed;

public class FillStyle {
}
