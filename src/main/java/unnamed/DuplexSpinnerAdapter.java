/*
 * TODO
 */
package unnamed;

public class DuplexSpinnerAdapter {
}
