/*
 * Replay action that logs its table id, adds debug indentation only when not replaying, then
 * starts a cell in the shared context from tableData.
 */
package unnamed;

class TableDumpAction extends PairBase
{
    final ReplayBuffer owner;
    CellSource tableData;
    TableDumpAction(ReplayBuffer replayBuffer, ReplayBuffer reference)
    {
        super(replayBuffer, reference);
        owner = replayBuffer;
    }
    @Override
    void process()
    {
       DebugLog2.log(
            6,
            ">>Table id=%d\n",
            super.ID);
        if(!Config.replaying)
            DebugLog2.addIndent(6,4);
        Config.context.startCell(tableData);
    }
}
