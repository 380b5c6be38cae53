/*
 * A support check that passes only when the device's Build.MANUFACTURER matches a fixed name,
 * ignoring case. Otherwise it shows a long toast with a resource message and returns false.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.widget.Toast;

import com.syveza.motoprint.mobile.R;

/**
 * Accepts only Motorola handsets
 */
public class MotorolaHandsetCheck implements SupportCheck {
	
	@Override
	public final boolean isSupported(final Context context) {
		boolean supported = true;
	    if (!Build.MANUFACTURER.equalsIgnoreCase("motorola")) {
	        // The toast is a side effect of every failing call, so calling this more than once
	        // shows the message again.
	        Toast.makeText(context, R.string.unsuppoprted_handset, Toast.LENGTH_LONG).show();
	        supported = false;
	    }
	    return supported;
	}	
}
