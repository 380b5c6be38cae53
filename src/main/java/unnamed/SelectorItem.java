/*
 * One entry of the selector pane's menu: its title and whether it may be chosen now.
 */
package unnamed;

public class SelectorItem {
    public final int titleRes;
    public boolean enabled = true;

    public SelectorItem(int titleRes) {
        this.titleRes = titleRes;
    }
}
