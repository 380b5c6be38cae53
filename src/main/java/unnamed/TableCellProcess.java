/*
 * Ends a table cell task: it shifts the log indent unless quiet, logs the cell id and pops the
 * target stack.
 */
package unnamed;

class TableCellProcess extends TaskBase {

    final ReplayBuffer context;


    TableCellProcess(ReplayBuffer tableCell, ReplayBuffer tablerow) {
        super(tableCell, tablerow);
        context = tableCell;
    }

    @Override
    void process() {

        if (!target.quiet)
            Log2.indent(6, -4);

        Log2.printf(context.flagMask(2), ">>/TableCell id=%d\n", ID);
        target.stack.pop();
    }
}
