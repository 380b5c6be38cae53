/*
 * Record whose processing logs the table-row id and starts a table on the shared Config.context.
 */
package unnamed;

class TableRowRecord extends PairBase {

    final ReplayBuffer owner;

    TableRowRecord(ReplayBuffer owner, ReplayBuffer buffer) {
        super(owner, buffer);
        this.owner = owner;
    }

    @Override
    void process() throws ParseException2 {
        if (!Config.replaying) {
            // Skipped while replaying, but the log line and startTable run in either case.
            DebugLog2.addIndent(6, -4);
        }
        DebugLog2.log(this.owner.flagMask(2), ">>/TableRow id=%d\n", this.ID);
        Config.context.startTable();
    }
}
