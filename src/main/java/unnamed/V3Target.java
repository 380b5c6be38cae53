/*
 * V3Target: TODO-DESC
 */
package unnamed;

public class V3Target extends BaseTarget {
}
