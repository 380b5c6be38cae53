/*
 * Routes messages to the PrinterDetailFragment set through setFragment and does nothing while that
 * fragment is null. Most actions run only when msg.arg1 is 1. Refresh messages post a
 * DetailRefreshRunnable to the activity's UI thread. Rename and remove messages first change the
 * presenter's session and save it with attachDocument, then refresh or pop the back stack. No lock
 * is taken here.
 */
package unnamed;

import android.os.Message;

class FragmentHandler extends PausableHandler {
    /**
     * Stays null until setFragment is called.
     */
    private PrinterDetailFragment fragment;

    @Override
    final public boolean filterMessage(Message msg) {
        // Every message is accepted for processing.
        return true; 
    }

    @Override
    final public void processMessage(Message msg) {
        PrinterDetailFragment thisFragment = fragment;
        if(thisFragment == null) {
            return;
        }
        switch(msg.what) {
        // This code and the next one only trigger a refresh.
        case 4672580:
            switch(msg.arg1) {
            case 1:
                postToUi();
                break;
            }
            break;
        case 5001027:
            switch(msg.arg1) {
            case 1:
                postToUi();
                break;
            }
            break;
        case 5391952:
            switch(msg.arg1) {
            case 1:
                // Removes the printer from the stored printers, saves them, notifies the listener
                // and then pops the fragment off the back stack, in that order.
                thisFragment.presenter.session.removePrinter((Printer) thisFragment.presenter.listener);
                thisFragment.getPrintApp().attachDocument(thisFragment.presenter.session, true);
                thisFragment.listener.deliver(thisFragment.listener.obtainMessage(1, 0));
                thisFragment.getFragmentManager().popBackStack();
                break;
            }
            break;
        case 5394500:
            switch(msg.arg1) {
            case 1:
                ((Printer) thisFragment.presenter.listener).getFormatting().setDefaultName((String)msg.obj);
                thisFragment.getPrintApp().attachDocument(thisFragment.presenter.session, true);
                postToUi();
                break;
            }
            break;
        case 4281426:
            // A message whose obj is null is ignored.
            ActivityResult result = (ActivityResult)msg.obj;
            if(result != null) {
                thisFragment.onActivityResult2(result.requestCode,
                        result.resultCode, result.data);
            }
            break;
        }
    }

    /** 
     * Posts a refresh of the fragment to the UI thread.
     */
    private void postToUi() {
        // Reads the field again because the fragment may have been cleared since processMessage
        // began.
        PrinterDetailFragment thisFragment = fragment;
        if(thisFragment != null) {
            thisFragment.getActivity().runOnUiThread(new DetailRefreshRunnable(thisFragment));
        }
    }

    public void setFragment(PrinterDetailFragment fragment) {
        this.fragment = fragment;
    }
}
