/*
 * A record kept by a ReplayBuffer: one call of the document being converted (a paragraph, a
 * table row, a run of text, a box) with a number of its own (ID), so that the call can be made
 * again by process() when the buffer is replayed. A record with nothing to replay does nothing.
 */
package unnamed;

abstract class PairBase {
    private static int lastId = 0;

    final int ID;
    final ReplayBuffer recorder;
    final ReplayBuffer target;

    PairBase(ReplayBuffer recorder, ReplayBuffer target) {
        this.ID = ++lastId;
        this.recorder = recorder;
        this.target = target;
    }

    void process() throws ParseException2 {
    }
}
