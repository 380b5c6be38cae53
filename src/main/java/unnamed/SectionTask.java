package unnamed;

class SectionTask extends PairBase {
    final ReplayBuffer context;
    int startOffset;
    int endOffset;

    SectionTask(ReplayBuffer context, ReplayBuffer rule) {
        super(context, rule);
        this.context = context;
    }

    @Override
    void process() throws ParseException2 {
        // The indent change is made only outside replay, while the log line and tab stop run in
        // both modes.
        if (!Config.replaying) {
            DebugLog2.addIndent(6, -4);
        }
        DebugLog2.log(this.context.flagMask(2), ">>/Section id=%d\n", this.ID);
        Config.context.addTabStop(this.startOffset, this.endOffset);
    }
}
