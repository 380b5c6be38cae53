package com.syveza.printApp;

import unnamed.PrintableProviderBase;

public class MOTOPRINTPrintableProvider extends PrintableProviderBase
{
	static
	{
		// Must match the provider authority declared for this app, or content URIs will not
		// resolve.
		PrintableProviderBase.setAuthority("com.motorola.printableprovider");
	}
}
