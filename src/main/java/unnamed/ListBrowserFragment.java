/*
 * TODO
 */
package unnamed;

public class ListBrowserFragment {
}
