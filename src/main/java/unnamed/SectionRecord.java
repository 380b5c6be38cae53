/*
 * Task that, when processed, logs its ID and, unless target.quiet is set, logs a further code. It
 * then hands its table and row bounds to target.sectionWriter.
 */
package unnamed;

class SectionRecord extends TaskBase
{
    VectorUtil table;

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

        target.sectionWriter.writeSection(table, lastRow, firstRow);
    }
}
