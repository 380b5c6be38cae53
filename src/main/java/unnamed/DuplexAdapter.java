/*
 * TODO
 */
package unnamed;

public class DuplexAdapter {
}
