/*
 * Background task that reads the label of the first PrintJob's channel and then, on the UI thread,
 * appends that label in parentheses to a TextView that still shows the device name.
 */
package unnamed;

import android.os.AsyncTask;
import android.widget.TextView;

import java.lang.ref.WeakReference;

public class DeviceNameTask extends AsyncTask {


	private final WeakReference viewRef;
	private final String deviceName;

	public DeviceNameTask(TextView textview, String deviceName) {
		viewRef = new WeakReference(textview);
		this.deviceName = deviceName;
	}

	protected void showResult(String result) {
		// The view is held weakly and is updated only while its text still equals deviceName, so
		// "Printer" with result "ready" becomes "Printer (ready)".
		if (result != null && viewRef != null) {
			TextView view = (TextView) viewRef.get();
			if (view != null && view.getText().equals(deviceName))
				view.setText(String.format(
						"%s (%s)", deviceName, result));
			else
				Logger2.log("textview changed");
		}
	}

	protected String queryDeviceName(PrintJob... printjob) {
		return printjob[0].getChannel().getLabel();
	}

	@Override
	protected Object doInBackground(Object[] obj) {
		return queryDeviceName((PrintJob[]) obj);
	}

	@Override
	protected void onPostExecute(Object obj) {
		showResult((String) obj);
	}
}
