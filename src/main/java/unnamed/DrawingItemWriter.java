/*
 * Handles a drawing-item record: it logs the item id and adds a page break to the shared
 * Config.context.
 */
package unnamed;

class DrawingItemWriter extends PairBase {

    final ReplayBuffer context;

    DrawingItemWriter(ReplayBuffer context, ReplayBuffer payload) {
        super(context, payload);
		
        this.context = context;
    }

    @Override
    void process() throws ParseException2 {
        // The indent change is skipped while Config.replaying is set; the log line and the page
        // break run either way.
        if (!Config.replaying) {
            DebugLog2.addIndent(6, -4);
        }
        DebugLog2.log(context.flagMask(1 << 1), ">>/DrawingItem id=%d\n", ID);
        Config.context.addPageBreak();
    }
}
