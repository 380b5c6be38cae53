/*
 * TreeCollector: TODO-DESC
 */
package unnamed;

public class TreeCollector {
}
