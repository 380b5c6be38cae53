/*
 * Ties a TableModel to five TextStyle2 slots, all null at first.
 */
package unnamed;

class SlotHolder2
{

    final TableModel owner;
    TextStyle2[] slots;

    SlotHolder2(TableModel owner)
    {
        this.owner = owner;
        slots = new TextStyle2[5];
    }
}
