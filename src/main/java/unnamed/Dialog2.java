/*
 * A screen part with a cancel control: ClickForwarder hands each click of it to handleClick.
 */
package unnamed;

public interface Dialog2 {
    void handleClick();
}
