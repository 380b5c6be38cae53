/*
 * Progress dialog for ManagePrintersFragment whose cancel also finishes the fragment's activity,
 * unless PrintAppBase.dualPane is set.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.Context;

import com.syveza.printApp.PrintAppBase;

class PrinterProgressDialog extends ProgressDialog {

		final ManagePrintersFragment host;
	   public PrinterProgressDialog(ManagePrintersFragment parentClass, Context context) 
	   {
	      super (context);
	      this.host = parentClass;
	   }
	   
	   @Override
	   public void cancel ()
	   {
	      super.cancel();
	      // The fragment must still be attached here, because getActivity() returns null once it
	      // is detached.
	      if(!PrintAppBase.dualPane)
	    	  host.getActivity().finish();
	   }
	}
