/*
 * XML element that records the prst attribute as a GeometryPreset and stores the namespace 0 child
 * with id 290 as its geometry.
 */
package unnamed;

import org.xml.sax.Attributes;

public class ShapeGeometryElement extends XmlElement3 {

	public ShapeGeometryElement(int namespaceId, int elementId)
	{
		super(namespaceId, elementId);
	}

	@Override
	public void attachChild(int namespaceId, int elementId, ChildElement3 element)
	{
		switch (namespaceId)
		{
			case 0:
				switch (elementId)
				{
					case 290:
						setGeometry(((ItemContainer5) (element)));
						return;
				}
				break;
		}
		super.attachChild(namespaceId, elementId, element);
	}
	
	public void setPresetShape(GeometryPreset shapeType)
	{
		presetShape = shapeType;
	}
	
	public void setGeometry(ItemContainer5 geom)
	{
		geometry = geom;
	}
	
	@Override
	public void startElement(String namespaceUri, String localName, String qName,
			Attributes attributes)
	{
		String prstValue = attributes.getValue("prst");
		// Without a prst attribute, presetShape keeps its previous value, which is null at first.
		// The value is parsed before the superclass handles the element.
		if (prstValue != null)
		{
			GeometryPreset shape = GeometryPreset.fromValue(prstValue);
			setPresetShape(shape);
		}
		super.startElement(namespaceUri, localName, qName, attributes);
	}

	public GeometryPreset presetShape; // prst attribute
	public ItemContainer5 geometry;
}
