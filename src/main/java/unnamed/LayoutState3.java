/*
 * Keeps one counter per level for a numbered element. initLayout must run first: it sizes columns
 * from the level count of the abstract definition and resets every level. After that, each
 * updateRange call advances the counter at one level and resets the deeper levels. The current
 * field persists between calls and records the deepest level advanced so far.
 */
package unnamed;

class LayoutState3
{

    protected NumberedElement2 model;
    /**
     * Deepest level whose counter was last advanced; updateRange moves it up or down to the level
     * it is given.
     */
    private int current;
    LevelCounter columns[];
    protected int index;
    protected ListNumbering table;

    protected LayoutState3(final ListNumbering table, final NumberedElement2 numberingInstance)
    {
        super();
        model = null;
        current = 0;
        columns = null;
        index = 0;
        this.table = null;
        this.model = numberingInstance;
        // numberingInstance must not be null, since its numId is read here.
        index = numberingInstance.numId.intValue();
        this.table = table;
    }

    /**
     * With 3 levels and no level properties set, initLayout leaves every count at 1 with increment
     * 0. A first updateRange(0) adds the 0 increment, so level 0 shows 1, and sets its increment
     * to 1. A second updateRange(0) makes it 2. updateRange(1) then shows level 1 at 1, and it
     * climbs from there.
     */
    final void updateRange(int newCurrent)
    {
        for (int i = newCurrent + 1; i < columns.length; i++)
        {
            final ParagraphNumbering currentLevel;
            boolean reset;
            int left, next;
            currentLevel = table.getLevelProperties(index, i);
            reset = true;
            // A level with an indentRight value survives a move to a shallower level unless that
            // value is nonzero and greater than newCurrent; a negative newCurrent, as from
            // initLayout, always resets.
            if (currentLevel.indentRight != null && newCurrent >= 0)
            {
                left = currentLevel.indentRight.decimalValue.intValue();
                reset = left != 0 && left > newCurrent;
            }
            if (reset)
            {
                // A reset level gets increment 0 so that its next advance shows the start value
                // (indentHanging, or 1) instead of skipping past it.
                left = 0;
                next = 1;
                if (currentLevel.indentHanging != null)
                    next = currentLevel.indentHanging.decimalValue.intValue();
                columns[i].increment = left;
                columns[i].count = next;
            }
        }

        // A negative level only performs the resets above and advances nothing.
        if (newCurrent < 0)
            return;
        if (newCurrent > columns.length - 1)
            newCurrent = columns.length - 1;
        // Moving to the same or a shallower level starts the walk just above newCurrent, so only
        // that level's counter is advanced.
        if (current >= newCurrent)
            current = newCurrent - 1;
        for (; current < newCurrent; current++)
        {
            columns[current + 1].count += columns[current + 1].increment;
            columns[current + 1].increment = 1;
        }

    }

    protected void initLayout()
    {
        NumberingItem abstractListInstance;
        abstractListInstance = table.findAbstractNum(model.abstractNum.value.intValue());
        int levelCount = table.countLevels(abstractListInstance);
        columns = new LevelCounter[levelCount];
        while (--levelCount >= 0)
            columns[levelCount] = new LevelCounter();
        // -1 resets every level and advances none.
        updateRange(-1);
    }

}
