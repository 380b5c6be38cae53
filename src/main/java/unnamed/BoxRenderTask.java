package unnamed;

class BoxRenderTask extends PairBase
{
    FloatingBox pendingNode;
    final ReplayBuffer owner;

    BoxRenderTask(ReplayBuffer left, ReplayBuffer right)
    {
        super(left, right);
        this.owner = left;
    }

    /**
     * Logs the box id and indents later level-6 debug output by 4 unless indenting is turned off,
     * then hands the pending box on.
     */
    void process()
    {
        DebugLog2.log(6, ">>Box id=%d\n", new Object[]{Integer.valueOf(this.ID)});
        if (!Config.noIndent) DebugLog2.addIndent(6, 4);

        Config.context.processBox(this.pendingNode);
    }
}
