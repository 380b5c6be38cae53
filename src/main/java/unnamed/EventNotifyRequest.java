/*
 * Builds and reads UPnP event NOTIFY messages. prepareNotify fills the method, target, NT, NTS,
 * SID and SEQ headers from a subscription entry and sets an XML propertyset body holding one
 * variable. getProperties turns a received body back into name and value pairs.
 */
package unnamed;

public class EventNotifyRequest extends UpnpAction {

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
		final XmlElement2 result= new XmlElement2 ( "e:propertyset" );
		result.setNamespaceDecl ( "e", "urn:schemas-upnp-org:event-1-0" );
		final XmlElement2 property= new XmlElement2 ( "e:property" );
		result.appendChild ( property );
		final XmlElement2 values= new XmlElement2 ( name );
		values.setValue ( data );
		property.appendChild ( values );
		return result;
	}

	/**
	 * Keeps only the text after the last colon, so e:Volume becomes Volume. A null node gives an
	 * empty pair rather than failing.
	 */
	private EventProperty toNameValue ( final XmlElement2 node ) {
		final EventProperty nv= new EventProperty ();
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

	public EntryList3 getProperties () {
		final EntryList3 list= new EntryList3 ();
		final XmlElement2 node= getEnvelopeNode ();
		int i= 0;
		// Each non-null child contributes only its first child, so one property is read per
		// wrapper element and any further ones are skipped.
		for ( ; i < node.getChildCount (); i++ ) {
			final XmlElement2 child= node.getChild ( i );
			if ( child != null ) {
				final XmlElement2 property= child.getChild ( 0 );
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

	public boolean prepareNotify ( final Item2 entry, final String name, final String value ) {
		// prepareNotify runs before the entry's fields are read, and the method always returns true.
		entry.prepareNotify ();
		final String sid= entry.getSubscriptionId ();
		final long seq= entry.getSequence ();
		final String host= entry.getDeliveryHost ();
		final String deliveryUrl= entry.getDeliveryPath ();
		final int port= entry.getDeliveryPort ();
		setMethod ( "NOTIFY" );
		setURI ( deliveryUrl );
		setHostPort ( host, port );
		setNotificationType ( "upnp:event" );
		setNotificationSubtype ( "upnp:propchange" );
		setSubscriptionId ( sid );
		setSequence ( seq );
		setContentType ( "text/xml; charset=\"utf-8\"" );
		setContent ( buildPropertySet ( name, value ) );
		return true;
	}
}
