/*
 * PageTable: TODO-DESC
 */
package unnamed;

public class PageTable {
}
