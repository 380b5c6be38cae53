/*
 * Task that, when processed, logs its ID and, unless target.quiet is set, logs a further code. It
 * then starts a section of its layout and row bounds on the target.
 */
package unnamed;

class SectionRecord extends TaskBase
{
    PageLayout table;

    int lastRow;

    int firstRow;

    final ReplayBuffer parent;

    SectionRecord(ReplayBuffer diagramSource, ReplayBuffer diagramTarget)
    {
        super(diagramSource, diagramTarget);
        parent = diagramSource;
    }

    @Override
    void process() throws ParseException
    {
        Log2.printf(6, ">>Section id=%d\n", ID);

        if (!target.quiet)
        {
            Log2.logCode(6, 4);
        }

        target.startSection(table, lastRow, firstRow);
    }
}
