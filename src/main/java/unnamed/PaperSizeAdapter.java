/*
 * TODO
 */
package unnamed;

public class PaperSizeAdapter {
}
