/*
 * Abstract source of request data tied to a printer-settings object. The constructor builds the
 * settings from a device tag, or from defaults when the tag is null. The static open method tries
 * discovery first and falls back to DefaultConnectionSource. Subclasses fill caller-supplied
 * vectors with headers, cookies, params and body, and supply the response stream.
 */
package unnamed;

import java.io.IOException;
import java.util.Vector;

public abstract class ConnectionSource {
	protected final String label;
	protected final PrinterInfo settings;

	protected ConnectionSource( String connectionLabel,
				    String tag,
				    String defaultDir ) {
	    label = connectionLabel;
	    
	    // A null tag selects default settings. In both cases the settings then take
	    // defaultDir as the alternate model key.
	    if( tag != null )
		settings = PrinterInfo.fromDeviceId( tag );
	    else
		settings = PrinterInfo.create();

	    settings.setAltModel( defaultDir );
	}

	/**
	 * Never returns null. A null address skips discovery and yields a
	 * DefaultConnectionSource(null). An IOException from discovery is logged, and the default
	 * source is used instead.
	 */
	public static ConnectionSource open( String addr ) {
	    ConnectionSource found = null;

	    if( addr != null ) {
		try {
		    if( false )
			throw (IOException) null;
		    found = PrinterDiscovery.find( addr, 3000L, 3 );
		} catch( IOException e ) { Log.exception( e ); }
	    }

	    if( found == null )
		found = new DefaultConnectionSource( addr );

	    return found;
	}

	public abstract String describe();

	public abstract void parseHeaders( Vector out );
	public abstract void parseCookies( Vector out );
	public abstract void parseParams( Vector out );
	public abstract void parseBody( Vector out );

	public PrinterInfo getSettings() { return settings; }

	public abstract StreamHandle getResponse();

	public boolean isReady() { return settings.hasCommands(); }
}
