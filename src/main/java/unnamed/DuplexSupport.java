/*
 * TODO
 */
package unnamed;

public class DuplexSupport {
}
