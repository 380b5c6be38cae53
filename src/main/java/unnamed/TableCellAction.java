/*
 * Replay action that, outside replay, lowers the level-6 log indent by four. It then logs its id
 * and starts a nested table on the shared Config context.
 */
package unnamed;

class TableCellAction extends PairBase {
    final ReplayBuffer replayBuffer;

    TableCellAction(ReplayBuffer replayBuffer, ReplayBuffer replayBuffer2) {
        super(replayBuffer, replayBuffer2);
        this.replayBuffer = replayBuffer;
    }

    @Override
    void process() {
        if (!Config.replaying) {
            DebugLog2.addIndent(6, -4);
        }
        DebugLog2.log(this.replayBuffer.flagMask(2), ">>/TableCell id=%d\n", this.ID);
        Config.context.startNestedTable();
    }
}
