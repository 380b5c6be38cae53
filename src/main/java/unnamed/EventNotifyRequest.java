/*
 * Builds and reads UPnP event NOTIFY messages. prepareNotify fills the method, target, NT, NTS,
 * SID and SEQ headers from a subscription entry and sets an XML propertyset body holding one
 * variable. getProperties turns a received body back into name and value pairs.
 */
package unnamed;

public class EventNotifyRequest extends ServiceAction {

	public EventNotifyRequest () {
	}

	public EventNotifyRequest ( final ParentNode args ) {
		copyFrom ( args );
	}

	/**
	 * For name Volume and value 5, this yields propertyset with prefix e, then property, then
	 * Volume holding 5.
	 */
	private XmlElement2 buildPropertySet ( final String name, final String data ) {
		final XmlElement2 result= new XmlElement2 ( "propertyset" );
		result.setNamespace ( "e", "urn:schemas-upnp-org:event-1-0" );
		final XmlElement2 property= new XmlElement2 ( "property" );
		result.addChild ( property );
		final XmlElement2 values= new XmlElement2 ( name );
		values.setValue ( data );
		property.addChild ( values );
		return result;
	}

	/**
	 * Keeps only the text after the last colon, so e:Volume becomes Volume. A null node gives an
	 * empty pair rather than failing.
	 */
	private PropertyValue toNameValue ( final XmlElement2 node ) {
		final PropertyValue nv= new PropertyValue ();
		if ( node != null ) {
			String name= node.getName ();
			final int pos= name.lastIndexOf ( ':' );
			if ( pos != -1 )
				name= name.substring ( pos + 1 );
			nv.setName ( name );
			nv.setValue ( node.getValue () );
		}
		return nv;
	}

	public void setNotificationType ( final String value ) {
		setHeader ( "NT", value );
	}

	public void setNotificationSubtype ( final String value ) {
		setHeader ( "NTS", value );
	}

	public long getSequence () {
		return getHeaderLong ( "SEQ" );
	}

	public PropertyList getProperties () {
		final PropertyList list= new PropertyList ();
		final XmlElement2 node= getBodyNode ();
		int i= 0;
		// Each non-null child contributes only its first child, so one property is read per
		// wrapper element and any further ones are skipped.
		for ( ; i < node.getChildCount (); i++ ) {
			final XmlElement2 child= node.getChildAt ( i );
			if ( child != null ) {
				final XmlElement2 property= child.getChildAt ( 0 );
				list.add ( toNameValue ( property ) );
			}
		}
		return list;
	}

	public void setSubscriptionId ( final String value ) {
		setHeader ( "SID", IdFormat.toUuidString ( value ) );
	}

	public void setSequence ( final long value ) {
		setHeader ( "SEQ", Long.toString ( value ) );
	}

	public String getSubscriptionId () {
		return IdFormat.stripUuidPrefix ( getHeaderValue ( "SID" ) );
	}

	public boolean prepareNotify ( final ListEntry entry, final String name, final String value ) {
		// refresh runs before the entry's fields are read, and the method always returns true.
		entry.refresh ();
		final String sid= entry.getSubscriptionId ();
		final long seq= entry.getSeq ();
		final String host= entry.getHost ();
		final String deliveryUrl= entry.getCallbackUrl ();
		final int port= entry.getPort ();
		setMethod ( "NOTIFY" );
		setURI ( deliveryUrl );
		setHostPort ( host, port );
		setNotificationType ( "upnp:event" );
		setNotificationSubtype ( "upnp:propchange" );
		setSubscriptionId ( sid );
		setSequence ( seq );
		setContentType ( "text/xml; charset=\"utf-8\"" );
		setBody ( buildPropertySet ( name, value ) );
		return true;
	}
}
