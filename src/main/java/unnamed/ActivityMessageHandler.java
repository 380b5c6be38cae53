/*
 * Handles messages for the screen held by a PrintContext. Depending on message.what and arg1, it
 * refreshes the UI on the UI thread, or removes the selected printer and saves, notifies the
 * listener and pops the fragment back stack, or renames the selected printer and saves, or
 * forwards an activity result. Every message is queued, and nothing runs while no activity is set.
 */
package unnamed;

import android.os.Message;

class ActivityMessageHandler extends MessageHandlerBase {
	private PrintContext activity;

	/*------------------------------------------------------------------------*
	 | UI THREAD PROCESSING												  |
	 *------------------------------------------------------------------------*/
	@SuppressWarnings("ConstantConditions")
	private void refreshUi() {
		// Reads the field once so that the null check and the use see the same reference, even if
		// setActivity runs meanwhile.
		final PrintContext a = activity;
		if ( null != a ) {
			a.getActivity().runOnUiThread(new AdapterRefresher(this, a));
		}//end if
	}//	end refreshUi

	/**
	 * Immediate processing of all messages.
	 */
	@Override
	public final boolean shouldQueue(Message m) {
		return true;
	}//end shouldQueue

	@Override
	public final void processMessage(Message message) {

		final PrintContext a = this.activity;
		if ( null != a ) {

			switch ( message.what ) {
				case 4672580:
				case 5001027:
					// Only arg1 equal to 1 does any work; other values are ignored.
					switch ( message.arg1 ) {
						case 1:
							refreshUi();
							break;
					}//end switch()
					break;

				case 5391952:
					switch ( message.arg1 ) {
						case 1:
							// The order is remove, queue the save, notify the listener, then leave
							// the fragment.
							a.jobContext.settings.removePrinter(a.jobContext.printer);
							a.getPrintApp().attachDocument(a.jobContext.settings, true);//record is queued for save
							a.listener.deliver(a.listener.obtainMessage(1, 0));
							a.getFragmentManager().popBackStack();
							break;
					}//end switch()
					break;

				case 5394500:
					switch ( message.arg1 ) {
						case 1:
							// message.obj must be a String here; any other type throws
							// ClassCastException.
							a.jobContext.printer.getFormatting().setDefaultName((String) message.obj);
							a.getPrintApp().attachDocument(a.jobContext.settings, true);//record is queued for save
							refreshUi();
							break;
					}//end switch()
					break;

				case 4281426:
					ActivityResultData data = (ActivityResultData) message.obj;
					// A null obj is skipped; a non-null obj of another type throws
					// ClassCastException.
					if ( null != data ) {
						a.onActivityResult2(data.requestCode, data.resultCode, data.data);
					}//end if

					break;
			}//end switch()

		}//end if
	}//end processMessage

	/*------------------------------------------------------------------------*
	 | 								SETTER/GETTER								  |
	 *------------------------------------------------------------------------*/

	@SuppressWarnings("unused")
	public void setActivity(PrintContext activity) {
		// Passing null detaches the handler, so later messages are ignored.
		this.activity = activity;
	}//end setActivity
}//end class ActivityMessageHandler
