/*
 * TODO NodeHolder
 */
package unnamed;

public class NodeHolder {
}
