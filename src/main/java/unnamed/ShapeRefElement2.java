/*
 * SAX-built element for a shape reference. It reads the ref, guid, authorId and shapeId attributes
 * into fields, then calls the base startElement. It keeps a text body and a transform child only
 * when they arrive in group 28, and passes any other child on to ElementBase.
 */
package unnamed;

import org.xml.sax.Attributes;

public class ShapeRefElement2 extends ElementBase
{
	public ShapeRefElement2(int groupId, int id) {
		super(groupId, id);
	}
	
	public String ref;
	public void setRef(String ref) {this.ref = ref;}

	public String guid;
	public void setGuid(String guid) {this.guid = guid;}

	@Override
	public void attachChild(int groupId, int id, ChildElement3 element)
	{
		// Children are routed by id, then by group: only group 28 with id 1912 or 531 is kept
		// here, and the casts assume those children were built as the matching types.
		switch (id)
		{
		case 1912:
			if (groupId == 28)
				setTextBody((MarkupElement154)element);
			else super.attachChild(groupId, id, element); 
			break;
			
		case 531:
			if (groupId == 28)
				setTransform((ObjectProperties)element);
			else super.attachChild(groupId, id, element); break;
			
		default: super.attachChild(groupId, id, element); break;			
		}
	}

	public ObjectProperties transform;
	public void setTransform(ObjectProperties transform) {this.transform = transform;}

	public MarkupElement154 textBody;
	public void setTextBody(MarkupElement154 textBody) {this.textBody = textBody;}

	public Long shapeId;
	public void setShapeId(Long shapeId) {this.shapeId = shapeId;}

	public long authorId;
	public void setAuthorId(long authorId) {this.authorId = authorId;}

	@Override
	public void startElement(String uri, String name, String qname, Attributes attributes) {
		{
			String attr = attributes.getValue("authorId");
			// Long.parseLong throws NumberFormatException on non-numeric text, and a missing
			// attribute leaves authorId at 0.
			if (attr != null) setAuthorId(Long.parseLong(attr));
		}
		{
			String attr = attributes.getValue("guid");
			if (attr != null) setGuid(attr);
		}
		{
			String attr = attributes.getValue("ref");
			if (attr != null) setRef(attr);
		}
		{
			String attr = attributes.getValue("shapeId");
			// shapeId is parsed through ElementBase.getLong instead and stays null when the
			// attribute is absent.
			if (attr != null) setShapeId(getLong(attr));
		}

		super.startElement(uri, name, qname, attributes);
	}
}
