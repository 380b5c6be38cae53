/*
 * Intended to be run as a task. Holding owner.items as the lock means other code synchronized on
 * that list cannot change it while the adapter receives it and a refresh is requested.
 */
package unnamed;

/**
 * Hands the owner's items to its adapter and asks the owner's list
 * fragment, if there is one, to refresh.
 */
class OwnerNotifier implements Runnable {

    final BrowserHelper owner;

    OwnerNotifier(BrowserHelper owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        synchronized (owner.items) {
            ((IndexedListAdapter)
                owner.adapter).setItems(owner.items);
            SearchListFragment ff = 
                owner.fragment;
            if (ff != null) {
                ff.postRefresh();
            }
        }
    }
}
