/*
 * Extends Contact with a list of handles released along with the base class's own handles.
 * firstOrAdd guarantees at least one entry, adding one of type 1 when entries is empty.
 */
package unnamed;

class GlyphShape extends Contact {

    final HandleList handles = new HandleList(0);

    /**
     * Returns the first entry, adding a new one of type 1 if there is none.
     *
     * @return the first entry
     */
    final Organization firstOrAdd() {
        Organization meta;
        if (this.entries.size() == 0) {
            meta = new Organization();
            meta.type = 1;
            this.entries.add(meta);
        } else {
            // Entries are assumed to be Organization objects; another type here throws
            // ClassCastException.
            meta = (Organization) this.entries.firstElement();
        }

        return meta;
    }

    @Override
    public void releaseHandles() {
        super.releaseHandles();

        for (int i = 0; i < this.handles.size(); i++) {
            FileFacade.delete(this.handles.get(i));
        }

        // Clearing the list means a later call, such as the one from finalize, deletes no handle
        // twice.
        this.handles.clear();
    }

    @Override
    protected void finalize() throws Throwable {
        // The finally block makes the base finalize run even if releasing handles throws.
        try {
            this.releaseHandles();
        } finally {
            super.finalize();
        }
    }
}
