/*
 * TODO
 */
package unnamed;

public class BrowserHelper {
}
