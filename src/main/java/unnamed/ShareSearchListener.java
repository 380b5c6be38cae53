/*
 * TODO
 */
package unnamed;

public class ShareSearchListener {
}
