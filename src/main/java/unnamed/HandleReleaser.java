package unnamed;

/**
 * A contact with temporary file handles deleted on release. acquireNode keeps at most one
 * organisation: the first call creates a type 1 one and later calls return it.
 */
class HandleReleaser extends Contact {
    // Handles whose native resources are deleted when this holder is released.
    final IntList pendingDeletes = new IntList(0);

    final Organization acquireNode() {
        Organization result;
        if (organisations.size() == 0) {
            result = new Organization();
            result.type = 1;
            organisations.add(result);
        } else {
            result = (Organization) organisations.firstElement();
        }

        return result;
    }

    @Override
    public void release() {
        // The handles are deleted after the superclass release and then cleared, so a second
        // release, such as the one from finalize, deletes nothing again.
        super.release();

        for (int i = 0; i < pendingDeletes.size(); i++) {
            FileFacade.delete(pendingDeletes.get(i));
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
