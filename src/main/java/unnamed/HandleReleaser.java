package unnamed;

/**
 * Keeps at most one node in nodes: the first call creates a type 1 node and later calls return it.
 */
class HandleReleaser extends ResourceHolder {
    // Handles whose native resources are deleted when this holder is released.
    final IntList pendingDeletes = new IntList(0);

    final HandleNode acquireNode() {
        HandleNode result;
        if (nodes.size() == 0) {
            result = new HandleNode();
            result.type = 1;
            nodes.add(result);
        } else {
            result = (HandleNode) nodes.firstElement();
        }

        return result;
    }

    @Override
    public void release() {
        // The handles are deleted after the superclass release and then cleared, so a second
        // release, such as the one from finalize, deletes nothing again.
        super.release();

        for (int i = 0; i < pendingDeletes.size(); i++) {
            NativeHandles.delete(pendingDeletes.get(i));
        }
        pendingDeletes.clear();
    }

    @Override
    protected void finalize() throws Throwable {
        try {
            release();
        } finally {
            super.finalize();
        }
    }
}
