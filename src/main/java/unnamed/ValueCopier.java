package unnamed;

/**
 * Copies the event value onto a node taken from the recycler.
 */
class ValueCopier implements Callback2 {
    @Override
    public void handle(final HandleReleaser recycler, final ParseEvent event) {
        recycler.acquireNode().value = event.value;
    }
}
