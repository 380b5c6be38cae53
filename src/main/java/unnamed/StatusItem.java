/*
 * StatusItem: TODO-DESC
 */
package unnamed;

public class StatusItem {
}
