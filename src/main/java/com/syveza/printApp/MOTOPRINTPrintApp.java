/*
 * Installs the startup guard delegate, button bar delegate and banner handler into their shared
 * helpers once, when the class loads, so they are in place before any instance runs.
 */
package com.syveza.printApp;

import unnamed.ButtonBarDelegate;
import unnamed.ButtonBarHelper;
import unnamed.BannerHolder;
import unnamed.BannerProvider;
import unnamed.StartupGuard;
import unnamed.StartupGuardDelegate;

public class MOTOPRINTPrintApp extends PrintApp
{
	static
	{
		StartupGuard.setDelegate(new StartupGuardDelegate());
		ButtonBarHelper.setDelegate(new ButtonBarDelegate());
		BannerHolder.setHandler(new BannerProvider());
	}
}
