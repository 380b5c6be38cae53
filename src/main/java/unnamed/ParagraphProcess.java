/*
 * Logs the ">>/Paragraph id=" line with this item's ID at the owner's flag-2 level, then adds a
 * bookmark to the shared context.
 */
package unnamed;

class ParagraphProcess extends PairBase {

    final ReplayBuffer owner;

    ParagraphProcess(ReplayBuffer owner, ReplayBuffer ctx) {
        super(owner, ctx);
        this.owner = owner;
    }

    @Override
    void process() throws ParseException2 {
        // The indent changes only when not replaying.
        if (!Config.replaying) {
            DebugLog2.addIndent(6, -4);
        }

        DebugLog2.log(
                owner.flagMask(2),
                ">>/Paragraph id=%d\n",
                ID
                );
        Config.context.addBookmark();
        return;
    }

}
