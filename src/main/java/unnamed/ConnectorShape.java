/*
 * Holds a connector shape read from XML. startElement copies the cxnId, modelId and type
 * attributes into fields. attachChild stores children with namespace code 4 by their name code as
 * shape properties, geometry, fill style or line style.
 */
package unnamed;

import org.xml.sax.Attributes;

public class ConnectorShape extends ElementBase
{
    public ConnectorShape(int version, int idx) {
		super(version, idx);
	}

    public ShapePropertiesElement shapeProps;
	public void setShapeProps(ShapePropertiesElement value) {
		this.shapeProps = value;
	}
    public FooterInfo lineStyle;
	public void setLineStyle(FooterInfo value) {
		this.lineStyle = value;
	}
    public String connectionId;
	public void setConnectionId(String value) {
		this.connectionId = value;
	}
	public GeometryElement geometry;
	public void setGeometry(GeometryElement value) {
		this.geometry = value;
	}
	public BodyProperties fillStyle;
	public void setFillStyle(BodyProperties value) {
		this.fillStyle = value;
	}
	public ConnectorType connectorType;
	public void setConnectorType(ConnectorType value) {
		this.connectorType = value;
	}
	public String modelId;
	public void setModelId(String value) {
		this.modelId = value;
	}

	@Override
	public void attachChild(int version, int idx, ChildElement3 value) {
		// Children outside namespace 4, or with another name code, go to the base class; a
		// repeated child replaces the earlier one.
		switch (version) {
		case 4: {
			switch(idx) {
				case 824:
					setShapeProps((ShapePropertiesElement)value);
					return;
				case 1453:
					setGeometry((GeometryElement)value);
					return;
				case 1760:
					setFillStyle((BodyProperties)value);
					return;
				case 1850:
					setLineStyle((FooterInfo)value);
					return;
			}
			break;
		}
		}
		super.attachChild(version, idx, value);
	}

    @Override
	public void startElement(String ns, String ln, String loc, Attributes attrs) {
		// Each attribute overwrites its field only when present, so a missing attribute keeps the
		// earlier value.
		String connectionIdLoc = attrs.getValue("cxnId");
		if (connectionIdLoc != null)
			setConnectionId(connectionIdLoc);
		String modelIdLoc = attrs.getValue("modelId");
		if (modelIdLoc != null)
			setModelId(modelIdLoc);
		String connectorTypeLoc = attrs.getValue("type");
		// The type string is converted by ConnectorType.fromValue; when it is absent connectorType
		// stays null.
		if (connectorTypeLoc != null)
			setConnectorType(ConnectorType.fromValue(connectorTypeLoc));
		super.startElement(ns, ln, loc, attrs);
	}

}
