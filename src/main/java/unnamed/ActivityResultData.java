/*
 * Immutable holder that bundles the request code, the result code and the returned Intent of one
 * activity result, so they can be passed along together.
 */
package unnamed;

import android.content.Intent;

public class ActivityResultData {
	
	public final int requestCode;
	public final int resultCode;
	public final Intent data;
	public ActivityResultData(int requestCode, int resultCode, Intent data) {
		super();
		this.requestCode = requestCode;
		this.resultCode = resultCode;
		this.data = data;
	}
	
	
}
