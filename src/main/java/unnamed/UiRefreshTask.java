/*
 * TODO
 */
package unnamed;

public class UiRefreshTask {
}
