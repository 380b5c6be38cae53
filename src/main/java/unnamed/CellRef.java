/*
 * Pairs a listener with the broadcaster's depth as it was at construction; index is a snapshot and
 * does not follow later depth changes.
 */
package unnamed;

class CellRef {

    public ElementListener target;
    public int index;

    public CellRef(ListenerBroadcaster ListenerBroadcaster, ElementListener target) {
        this.target = target;
        this.index = ListenerBroadcaster.depth;
    }

}
