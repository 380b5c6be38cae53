/*
 * Handles messages for a ManagePrintersFragment's printer list. It forwards activity results,
 * pushes reloaded printer data into the adapter and commits it, sorts and reloads the list,
 * commits and refreshes the controller, renames the listener's printer, and removes it and saves.
 * All work runs under a lock on the fragment, so only one message at a time changes its state, and
 * nothing happens while no owner is set.
 */
package unnamed;

import android.os.Message;

class ListMessageHandler extends MessageHandlerBase {
	private ManagePrintersFragment owner;

	/**
	 * Reloads the items of the list adapter.
	 */
	private void refreshList() {
		//update the list.
		final ManagePrintersFragment owner = this.owner;
		// Each link (owner, controller, adapter) may be null, and a null one ends the refresh
		// quietly.
		if ( null != owner ) {
			PrinterSearchController controller = owner.state;
			if ( null != controller ) {

				ItemListAdapter adapter = controller.adapter;
				if ( null != adapter ) {

					// loadItems runs under the adapter's lock so that it does not interleave with
					// other holders of that lock.
					synchronized ( adapter ) {
						adapter.loadItems();
					}//end sync
				}//end if - adapter was not null
			}//end if
		}//end if
	}//end refreshList


	/**
	 * Immediate processing of all messages.
	 */
	@Override
	public boolean shouldQueue(Message m) {
		return true;
	}//end shouldQueue

	@Override
	public void processMessage(Message message) {
		final ManagePrintersFragment f = this.owner;
		if ( null != f ) {

			synchronized ( f ) {//allows only 1 message to move into the state of processing
				switch ( message.what ) {

					case 4281426:
						ActivityResultData data = (ActivityResultData) message.obj;
						if ( null != data ) {
							f.onActivityResult2(data.requestCode, data.resultCode, data.data);
						}//end if

						break;


					case 4604756://when the data needs to be reloaded
						PrinterSearchController ctrl = f.state;
						// Commits with WakeMode.CONDITIONAL and then refreshes. The restore dialog
						// below is dismissed whether or not a controller exists, so restoreDialog
						// must be non-null.
						if ( null != ctrl && null != ctrl.adapter ) {//need to have a controller
							ctrl.adapter.setData(ctrl.printers);//update the data in the adapter.

							if ( null != ctrl.printers )
								ctrl.printers.refreshPrinters(WakeMode.CONDITIONAL);
							f.state.refresh();
						}//end if - had a controller
						if ( f.restoreDialog.isShowing() )
							//close the restore dialog if it is open
							f.restoreDialog.dismiss();
						break;

					case 5067350:
						// Sorting happens first so that the reloaded items come in the new order.
						f.sort();
						refreshList();
						break;

					case 5133124:
						switch ( message.arg1 ) {
							case 1:
								PrinterSearchController psM = f.state;
								if ( null != psM ) {
									if ( null != psM.printers )
										psM.printers.refreshPrinters(WakeMode.UNCONDITIONAL);
									psM.refresh();
								}//end if
								break;
						}//end switch()
						break;

					case 5394500:
						switch ( message.arg1 ) {
							case 1:
								PrinterSearchController ps = f.state;
								// f.state is dereferenced without a check, so it must be set when
								// this message arrives; message.obj must be a String.
								if ( null != ps.listener ) {

									//set the name
									ps.listener.getFormatting().setDefaultName((String) message.obj);

									// The save is queued before sorting and reloading, so the list
									// shows the new name.
									f.printApp().attachDocument(ps.printers, true);
									f.sort();
									refreshList();

								}//end if
								break;
						}//end switch()
						break;

					case 5456725:
						switch ( message.arg1 ) {
							case 1:
								f.sort();
								refreshList();
								break;
						}//end switch()
						break;

					case 5391952:
						switch ( message.arg1 ) {
							case 1:
								PrinterSearchController ps = f.state;
								// ps, ps.printers and ps.listener must all be non-null here. The
								// order is remove, queue the save, notify the listener with (1, 0),
								// then reload the list.
								ps.printers.removePrinter(ps.listener);
								f.printApp().attachDocument(ps.printers, true);//record is queued for save
								MessageHost listener2 = f.listener;
								listener2.deliver(listener2.obtainMessage(1, 0));
								refreshList();
								break;
						}//end switch()

						break;
				}//end switch()
			}//end sync
		}//end if
	}//end processMessage

	/*------------------------------------------------------------------------*
	 | 								SETTER/GETTER								  |
	 *------------------------------------------------------------------------*/

	@SuppressWarnings("unused")
	public void setOwner(ManagePrintersFragment fragment) {
		// Passing null makes processMessage ignore every message.
		this.owner = fragment;
	}//end setOwner
}//end class ListMessageHandler
