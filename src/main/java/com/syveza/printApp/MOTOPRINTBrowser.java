/*
 * Opens a URL with an ACTION_VIEW intent, pinning it to the first resolved activity from the
 * package com.android.browser when one exists and otherwise leaving the choice to the system. If
 * no activity can handle the intent, it falls back to the base Browser implementation.
 */
package com.syveza.printApp;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import java.util.List;

public class MOTOPRINTBrowser extends Browser
{
	@Override
	void openInBrowser(String url)
	{
		try
		{
			Context c = getApplicationContext();
			PackageManager pm = c.getPackageManager();
			Uri data = Uri.parse(url);
			Intent t = new Intent(Intent.ACTION_VIEW, data);
			List<ResolveInfo> list = pm.queryIntentActivities(t, 0);
			outer : if (list != null)
			{
				for (ResolveInfo info : list)
				{
					ActivityInfo activity = info.activityInfo;;
					// The package name is compared case-insensitively, and the labelled break
					// stops at the first match.
					if (activity.packageName.equalsIgnoreCase("com.android.browser"))
					{
						t.setClassName(activity.packageName, activity.name);
						break outer;
					}
				}
			}
			// finish is called before startActivity, so this activity is already finishing when
			// the catch block runs the superclass fallback.
			finish();
			startActivity(t);
		}
		catch (ActivityNotFoundException e)
		{
			super.openInBrowser(url);
		}
	}
}
