/*
 * Ties a TableModel to five TextRunSpec slots, all null at first.
 */
package unnamed;

class SlotHolder2
{

    final TableModel owner;
    TextRunSpec[] slots;

    SlotHolder2(TableModel owner)
    {
        this.owner = owner;
        slots = new TextRunSpec[5];
    }
}
