package unnamed;

/**
 * Table cell entry of a pair: logs its {@link PairBase#ID ID} when
 * processed and hands its {@link LayoutBlock LayoutBlock} to the
 * current context.
 */
class TableCell extends PairBase {

    LayoutBlock cell;

    TableCell(ReplayBuffer record, ReplayBuffer value) {
        super(record, value);
        this.record = record;
    }

    @Override
    void process() {
        // Logged on every run; the indent is added only when not replaying, so replays do not
        // indent the log again.
        DebugLog2.log(
            6,
            ">>TableCell id=%d\n", ID
        );
        if (!Config.replaying)
            DebugLog2.addIndent(
                6,
                4
            );
        // Passes the cell on even when it was never assigned and is still null.
        Config.context.addRun(cell);
    }
    final ReplayBuffer record;
}
