/*
 * Ends the current table in Config.context, after logging the table id and, outside replay,
 * changing the debug indent.
 */
package unnamed;

class TableTask extends PairBase {
    final ReplayBuffer tableContext;

    TableTask(ReplayBuffer context, ReplayBuffer other) {
        super(context, other);
        tableContext = context;
    }

    @Override
    void process()
            throws ParseException2 {
        if (!Config.replaying) {
            DebugLog2.addIndent(6, -4);
        }
        DebugLog2.log(tableContext.flagMask(2), ">>/Table id=%d\n", ID);
        Config.context.endTable();
    }
}
