/*
 * Shows a raw HTML resource, named by an intent extra, in a full-width WebView, and sets the
 * activity title from a second resource-id extra.
 */
package com.syveza.android.uihelpers;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.webkit.WebView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class WebData extends Activity {
	public static String TITLE = "Title";
	public static String CONTENT_EXTRA = "Content";

	/**
	 * Replaces the contents of bos with everything read from is, in 4096-byte chunks. A read error
	 * ends the copy early, and a non-null is is closed in every case; a null is leaves bos merely
	 * reset.
	 */
	public static void copyStream(ByteArrayOutputStream bos, InputStream is) {
		if (bos != null) {
			bos.reset();
		}
		if (is != null) {
			try {
				byte[] buf = new byte[4096];
				int len;
				do {
					len = is.read(buf);
					if (len > 0) {
						bos.write(buf, 0, len);
					}
				} while (len != -1);
			} catch (IOException e) {
				// ignore
			} finally {
				try {
					is.close();
				} catch (IOException e) {
					// ignore
				}
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Intent data = getIntent();
		// Both extras carry resource ids, with -1 marking an absent extra, so the content or title
		// step is skipped when its extra is missing.
		int titleResId = data.getIntExtra(TITLE, -1);
		int contentResId = data.getIntExtra(CONTENT_EXTRA, -1);

		if (contentResId != -1) {
			WebView wv = new WebView(this);
			ByteArrayOutputStream baos = new ByteArrayOutputStream();

			String content;
			copyStream(baos, getResources().openRawResource(contentResId));
			content = baos.toString();
			wv.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
			try {
				baos.close();
			} catch (IOException e) {
				// ignore
			}

			setContentView(wv, new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT));
		}

		if (titleResId != -1) {
			setTitle(titleResId);
		}
	}
}
