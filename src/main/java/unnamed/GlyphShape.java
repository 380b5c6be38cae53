/*
 * The contact that VCardReader fills: a Contact with the temporary files of its photo, deleted
 * when the contact is released. firstOrAdd gives the first organisation, adding one of type 1
 * when there is none.
 */
package unnamed;

class GlyphShape extends Contact {

    final IntList handles = new IntList(0);

    /**
     * Returns the first entry, adding a new one of type 1 if there is none.
     *
     * @return the first entry
     */
    final Organization firstOrAdd() {
        Organization meta;
        if (this.organisations.size() == 0) {
            meta = new Organization();
            meta.type = 1;
            this.organisations.add(meta);
        } else {
            // Entries are assumed to be Organization objects; another type here throws
            // ClassCastException.
            meta = (Organization) this.organisations.firstElement();
        }

        return meta;
    }

    @Override
    public void release() {
        super.release();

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
            this.release();
        } finally {
            super.finalize();
        }
    }
}
