/*
 * TODO
 */
package unnamed;

public class ActivityFragment {
}
