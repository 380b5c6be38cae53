/*
 * TODO
 */
package unnamed;

public class ZStream {
}
