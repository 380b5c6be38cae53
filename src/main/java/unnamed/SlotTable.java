/*
 * Keeps one counter per level of a numbering definition. Moving to a level resets every deeper
 * level to its start value and advances the chosen level by one. initSlots must run before
 * advanceTo, because it sizes the slots array and does the first full reset.
 */
package unnamed;

class SlotTable
{
    protected NumberedElement2 info = null;
    private int cursor = 0;
    LevelCounter[] slots = null;
    protected int treeId = 0;
    protected ListNumbering source = null;

    /**
     * info must not be null, since its numId is read at once; it becomes the tree id for every
     * level-property lookup.
     */
    protected SlotTable(final ListNumbering source, NumberedElement2 info) {
        this.info = info;
        this.treeId = this.info.numId.intValue();
        this.source = source;
    }

    /**
     * Resets the counters of the levels below the given one and advances the
     * counters up to it; a negative level only resets.
     */
    final void advanceTo(int to) {
        // A deeper level is kept only when to >= 0 and its rightIndent value is 0 or no greater
        // than to. For example, level 4 with value 2 survives advanceTo(3) but is reset by
        // advanceTo(1).
        for (int level = to + 1; level < this.slots.length; ++level) {
            ParagraphNumbering props = this.source.getLevelProperties(this.treeId, level);
            int reset = 1;
            if (props.indentRight != null && to >= 0) {
                int value = props.indentRight.decimalValue.intValue();
                if (value == 0 || value <= to) {
                    reset = 0;
                }
            }

            if (reset != 0) {
                int start;
                if (props.indentHanging != null) {
                    start = props.indentHanging.decimalValue.intValue();
                } else {
                    start = 1;
                }

                final LevelCounter slot;
                (slot = this.slots[level]).increment = 0;
                slot.count = start;
            }
        }

        int lastIndex;
        if (to >= 0) {
            if (to > (lastIndex = this.slots.length - 1)) {
                to = lastIndex;
            }

            // Moving the cursor to to-1 makes the loop step exactly the target. After a reset a
            // level holds count 1 and increment 0, so the first advanceTo on it leaves count 1 and sets
            // increment 1, and the second gives count 2.
            if (this.cursor >= to) {
                this.cursor = to - 1;
            }

            while (this.cursor < to) {
                ++this.cursor;
                this.slots[this.cursor].count += this.slots[this.cursor].increment;
                this.slots[this.cursor].increment = 1;
            }
        }
    }

    protected void initSlots() {
        final NumberingItem record = this.source.findAbstractNum(this.info.abstractNum.value.intValue());
        final int count = this.source.countLevels(record);
        this.slots = new LevelCounter[count];

        int n = count;
        while (--n >= 0) {
            this.slots[n] = new LevelCounter();
        }
        // Passing -1 resets every level from 0 and skips the advance loop.
        this.advanceTo(-1);
    }
}
