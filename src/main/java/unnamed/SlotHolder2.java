/*
 * Ties a TableRenderer to five TextStyle2 slots, all null at first.
 */
package unnamed;

class SlotHolder2
{

    final TableRenderer owner;
    TextStyle2[] slots;

    SlotHolder2(TableRenderer owner)
    {
        this.owner = owner;
        slots = new TextStyle2[5];
    }
}
