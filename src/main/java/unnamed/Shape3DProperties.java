/*
 * Gathers the 3D settings of a shape. contourW, extrusionH, prstMaterial and z come from
 * attributes in startElement, and the bevels, light rig, extrusion colour and shape come from
 * namespace 0 children in addChild. A field stays null when its attribute or child is missing. z
 * is kept as the raw string, while the two sizes are parsed with getLong.
 */
package unnamed;

import org.xml.sax.Attributes;

public class Shape3DProperties extends ElementBase {
	public ShapeGeometry bevelTop;
	public ShapeGeometry bevelBottom;
	public SheetPartsElement lightRig;
	public String zValue;
	public SheetPartsElement extrusionColor;
	public Long contourW;
	public Long extrusionH;
	public SurfaceMaterial material;
	public ConstructedValue shapeElement;

	public Shape3DProperties(int namespaceId, int tagId) {
		super(namespaceId, tagId);
	}

	public void setZValue(String value) {
		this.zValue = value;
	}

	@Override
	public void attachChild(int namespaceId, int tagId, ChildElement3 element) {
		// Tags 322 and 323 are the top and bottom bevels, 835 the extrusion colour, 559 the light
		// rig and 824 the shape. lightRig and extrusionColor share a type, so only the tag tells
		// them apart, and other tags go to ElementBase.
		switch (namespaceId) {
			case 0:
				switch (tagId) {
					case 323:
						setBevelBottom((ShapeGeometry) element);
						return;
					case 322:
						setBevelTop((ShapeGeometry) element);
						return;
					case 835:
						setExtrusionColor((SheetPartsElement) element);
						return;
					case 559:
						setLightRig((SheetPartsElement) element);
						return;
					case 824:
						setShape((ConstructedValue) element);
						return;
				}
				break;
		}
		super.attachChild(namespaceId, tagId, element);
	}

	public void setMaterial(SurfaceMaterial value) {
		this.material = value;
	}

	public void setShape(ConstructedValue value) {
		this.shapeElement = value;
	}

	public void setBevelTop(ShapeGeometry value) {
		this.bevelTop = value;
	}

	public void setBevelBottom(ShapeGeometry value) {
		this.bevelBottom = value;
	}

	public void setLightRig(SheetPartsElement value) {
		this.lightRig = value;
	}

	public void setContourW(Long value) {
		this.contourW = value;
	}

	public void setExtrusionColor(SheetPartsElement value) {
		this.extrusionColor = value;
	}

	public void setExtrusionH(Long value) {
		this.extrusionH = value;
	}

	@Override
	public void startElement(String uri, String name, String qName,
			Attributes attributes) {
		String attr;

		if (null != (attr = attributes.getValue("contourW")))
			setContourW(getLong(attr));

		if (null != (attr = attributes.getValue("extrusionH")))
			setExtrusionH(getLong(attr));

		// The material comes only from this attribute, never from a child element.
		if (null != (attr = attributes.getValue("prstMaterial")))
			setMaterial(SurfaceMaterial.fromValue(attr));

		if (null != (attr = attributes.getValue("z")))
			setZValue(attr);

		super.startElement(uri, name, qName, attributes);
	}
}
