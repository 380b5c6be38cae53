/*
 * Task step that logs its ID to source stream 2, then ends the current section story on the
 * target. It takes no arguments.
 */
package unnamed;

class SectionStoryStep extends TaskBase {

    final ReplayBuffer source;

    SectionStoryStep(ReplayBuffer source, ReplayBuffer target) {
        super(source, target);
        this.source = source;
    }

    @Override
    void process() {
        // The level is adjusted only while the target is disabled.
        if (!target.enabled) {
            Log2.setLevel(6, -4);
        }
        Log2.logFormat(source.flagMask(2),
                ">>/SectionStory id=%d\n",
                ID);

        target.endSection();
    }
}
