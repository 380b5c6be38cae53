/*
 * Lists the print jobs from a NodeCollection inside a dialog. refresh copies the collection's list
 * while holding that list's monitor, passes the copy and the collection's first item to setItems,
 * then tells the owning dialog the new count. setSource swaps in a new collection and refreshes
 * when it is non-null. An item is enabled only when the dialog's isPrintable test returns false.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

class ItemListAdapter2 extends PrinterAdapter {

        private final FavouritesDialogFragment owner;
        private NodeCollection source;


        public ItemListAdapter2(
                final FavouritesDialogFragment dialog,
                final NodeCollection nodes ) {
    
            super( dialog.getActivity(), 0, false );
            this.owner = dialog;
            source = nodes;
        }
    
        /**
         * Refreshes this adapter
         * from its source collection
         */
        final void refresh() {
            if (source != null) {
                final List orig = source.asList();
                if( orig != null ) {
                    /* capture a snapshot,
                       to minimize the synchronized block */
                    final ArrayList rows = new ArrayList();
                    // Locks the list itself, so code that synchronizes on the same list cannot
                    // change it in the middle of the copy.
                    synchronized( orig ) {
                                                Iterator myNameIterator = orig.iterator();
                        while ( myNameIterator.hasNext() ) {
                            // Every element is cast to PrintJob; any other element type throws
                            // ClassCastException here.
                            rows.add( (PrintJob) myNameIterator.next() );
                        }
                    }
                    setItems( rows, source.first() );
                }
                // Runs even when asList returns null, so the dialog then sees the count of the
                // items already shown.
                owner.updateVisibility( getCount() );
            }
        }
    
        @Override
        public boolean isItemEnabled( final int position ) {
            final PrintJob n = getItem( position );
            // Null entries are disabled; any other entry is cast to Printer for the test.
            return n != null && ! FavouritesDialogFragment.isPrintable((Printer) n);
        }
    
		/**
		 * @param nodes  the source to set
		 */
		public final void setSource( final NodeCollection nodes ) {
			source = nodes;
			if( source != null ) {
			    refresh();
			}
		}

		@Override
		public void onItemClicked( final int position ){
		    final PrintJob selected = getSelected();
		    source.contains( selected );
		}

		@Override
		protected boolean showStarIcon(){
			return false;
		}
}
