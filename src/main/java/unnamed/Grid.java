/*
 * The cell grid that a LayoutState's row and column range lies in.
 */
package unnamed;

class Grid {
}
