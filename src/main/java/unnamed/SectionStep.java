/*
 * Task step that logs its ID to source stream 2 and then ends the current section on the shared
 * WriterState output.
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
        // The log level is set only while WriterState has not started.
        if (!WriterState.started) {
            Log2.setLevel(6, -4);
        }
        Log2.logFormat(source.flagMask(2),
                ">>/Section id=%d\n",
                ID);
        WriterState.output.endSection(firstArg, secondArg);
    }
}
