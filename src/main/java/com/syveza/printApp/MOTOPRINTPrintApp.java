package com.syveza.printApp;

import unnamed.ButtonBarDelegate;
import unnamed.ButtonBarHelper;
import unnamed.DelegateRegistry;
import unnamed.PrintApplication;
import unnamed.RegistryDelegate;
import unnamed.StartupGuard;
import unnamed.StartupGuardDelegate;

public class MOTOPRINTPrintApp extends PrintApplication
{
	/**
	 * Delegates are set when the class loads, before any activity can use these helpers.
	 */
	static
	{
		StartupGuard.setDelegate(new StartupGuardDelegate());
		ButtonBarHelper.setDelegate(new ButtonBarDelegate());
		DelegateRegistry.setDelegate(new RegistryDelegate());
	}
}
