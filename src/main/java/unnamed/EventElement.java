/*
 * Holds one parsed XML element. startElement copies the delay and evt attributes into fields
 * before passing the element to ElementBase, and onChildElement stores three kinds of child in
 * typed fields.
 */
package unnamed;

import org.xml.sax.Attributes;

public class EventElement extends ElementBase {

	public EventElement ( final int nsId, final int elemId ) {
		super ( nsId, elemId );
	}

	public String delay;

	public void setDelay ( final String delay ) {
		this.delay= delay;
	}

	@Override public void attachChild ( final int nsId, final int elem, final ChildElement3 child ) {
		// Only namespace 24 children with these ids are kept here and not forwarded. A child of
		// another type fails its cast with ClassCastException.
		if ( nsId == 24 ) {
			switch ( elem ) {
			case 1923:
				setTiming ( (ParagraphElement2)child );
				return;
			case 1595:
				setAnimation ( (JustificationElement4)child );
				return;
			case 1945:
				setMotion ( (LongValueElement3)child );
				return;
			}
		}
		super.attachChild( nsId, elem, child );
	}

	public ParagraphElement2 timing;

	public void setTiming ( final ParagraphElement2 timing ) {
		this.timing= timing;
	}

	public JustificationElement4 animation;

	public void setAnimation ( final JustificationElement4 animation ) {
		this.animation= animation;
	}

	public LongValueElement3 motion;

	public void setMotion ( final LongValueElement3 motion ) {
		this.motion= motion;
	}

	public EventType event;

	public void setEvent ( final EventType event ) {
		this.event= event;
	}

	@Override public void startElement ( final String uri, final String localname, final String qname, final Attributes attribs ) {
		// An absent attribute leaves its field unchanged.
		String temp= attribs.getValue ( "delay" );
		if ( temp != null )
			setDelay ( temp );
		temp= attribs.getValue ( "evt" );
		if ( temp != null )
			setEvent ( EventType.fromValue ( temp ) );
		super.startElement ( uri, localname, qname, attribs );
	}
}
