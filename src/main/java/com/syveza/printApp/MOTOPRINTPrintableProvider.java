/*
 * Sets the provider authority once, when the class loads.
 */
package com.syveza.printApp;

import com.syveza.content.PrintableProvider;

public class MOTOPRINTPrintableProvider extends PrintableProvider
{
	static
	{
		PrintableProvider.setAuthority("com.motorola.printableprovider");
	}
}
