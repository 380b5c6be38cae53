/*
 * UPnP name helpers: stripUdnSuffix keeps the trimmed text before the first double colon, so
 * uuid:x::upnp:rootdevice gives uuid:x and null gives an empty string. isRootDevice checks for the
 * root-device suffix.
 */
package unnamed;

public class UsnUtil {

	public static final String stripUdnSuffix ( final String udn ) {
		if ( udn == null )
			return "";
		final int colpos= udn.indexOf ( "::" );
		if ( colpos < 0 )
			return udn.trim ();
		return udn.substring ( 0, colpos ).trim ();
	}

	public static final boolean isRootDevice ( final String usn ) {
		if ( usn == null )
			return false;
		return usn.endsWith ( "upnp:rootdevice" );
	}
}
