/*
 * Task step that logs its ID to source stream 2 and then ends the current section on the target
 * replay buffer.
 */
package unnamed;

class SectionStep extends TaskBase {

    final ReplayBuffer source;

    /**
     * Passed to endSection; both stay 0 unless assigned before process runs.
     */
    int firstArg, secondArg;

    SectionStep(ReplayBuffer source, ReplayBuffer target) {
        super(source, target);
        this.source = source;
    }

    @Override
    void process() throws ParseException {
        // The log level is set only while the target is disabled.
        if (!target.enabled) {
            Log2.setLevel(6, -4);
        }
        Log2.logFormat(source.flagMask(2),
                ">>/Section id=%d\n",
                ID);
        target.sectionEnd(firstArg, secondArg);
    }
}
