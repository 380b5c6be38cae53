/*
 * TODO
 */
package unnamed;

public class BrowserHost {
}
