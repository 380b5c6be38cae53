/*
 * Pairs two buffers through PairBase and also keeps the first as a field.
 */
package unnamed;

class NodePair extends PairBase {
    final ReplayBuffer first;
    NodePair(ReplayBuffer replayBuffer1, ReplayBuffer replayBuffer2) {
        super(replayBuffer1, replayBuffer2);
        first = replayBuffer1;
    }
}
