/*
 * One list (LST) of a Word file's list table: its list id, the style index of each of its nine
 * levels, and the level records (TextRunState2) that ListTableReader parses, one for a simple
 * list and nine otherwise.
 */
package unnamed;

class ListTableEntry {
    int id;
    final int[] indices = new int[9];
    final TextRunState2[] entries = new TextRunState2[9];
    final ListTableReader owner;

    ListTableEntry(ListTableReader owner) {
        this.owner = owner;
    }
}
