/*
 * Preview service whose expected intent action is read from the print preview action string
 * resource.
 */
package com.syveza.printPreview;

import com.syveza.motoprint.mobile.R;

public class PreviewService extends AbstractPreviewService {
	public PreviewService() {
		super();
	}

	@Override
	protected String getExpectedAction() {
		return getString(R.string.print_preview_action);
	}
}
