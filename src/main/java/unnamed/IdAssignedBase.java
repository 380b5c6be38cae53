/*
 * Gives each new object an id from a lock-guarded static counter, unless the subclass supplies
 * one.
 */
package unnamed;

/**
 * Base class for objects that are assigned unique IDs.
 */
class IdAssignedBase extends AsnInteger {


    private static int lastId = 0;
    private static Object lock = new Object();

    protected IdAssignedBase() {
        super(nextId());
    }

    protected IdAssignedBase(int id) {
        super(id);
    }

    private final static int nextId() {

        synchronized (lock) {

            // Ids start at 1 and wrap back to 1 after Integer.MAX_VALUE, so nextId never yields
            // zero or a negative.
            int id = lastId < Integer.MAX_VALUE ? lastId + 1 : 1;

            lastId = id;

            return id;
        }
    }
}
