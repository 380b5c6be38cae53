/*
 * Task step that logs its ID to source stream 2 and then ends the current drawing group on the
 * target replay buffer.
 */
package unnamed;

class DrawingGroupStep extends TaskBase {

    final ReplayBuffer source;

    DrawingGroupStep(ReplayBuffer source, ReplayBuffer target) {
        super(source, target);
        this.source = source;
    }

    @Override
    void process() {
        // Sets the level only while the target is disabled.
        if (!target.enabled) {
            Log2.setLevel(6, -4);
        }
        Log2.logFormat(source.flagMask(2),
                ">>/DrawingGroup id=%d\n",
                ID);

        target.endGroup();
    }
}
