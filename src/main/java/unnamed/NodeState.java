package unnamed;

/**
 * Keeps the owning table together with a position and a pending box.
 */
class NodeState {
    int index;
    FloatingBox pending;
    final FsaTable owner;

    NodeState(FsaTable model) {
        this.owner = model;
        pending = new FloatingBox();
    }
}
