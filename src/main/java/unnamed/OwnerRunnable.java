/*
 * Runnable that only calls load() on the TestedPrintersFile passed to it.
 */
package unnamed;

class OwnerRunnable implements Runnable {
    final TestedPrintersFile owner;

    OwnerRunnable(TestedPrintersFile owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.load();
    }
}
