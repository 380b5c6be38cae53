/*
 * Element that holds an embedded object's attributes and up to three child parts. On start it
 * copies the relationship id, image height and width, name, progId, showAsIcon and spid into
 * public fields. As children finish, those in namespace index 24 are filed as ext, control or
 * picture. Other children and all remaining attributes are left to ElementBase.
 */
package unnamed;

import org.xml.sax.Attributes;

public class OleObjectElement extends ElementBase {

	public OleObjectElement(int namespaceIndex, int localNameIndex) {
		super(namespaceIndex, localNameIndex);
	}

	@Override
	public void attachChild(int namespaceIndex, int localNameIndex, ChildElement3 child) {

		// A child created as another type makes its cast throw ClassCastException. A repeated
		// child overwrites the earlier one, so the last wins.
		if (namespaceIndex == 24) {
			switch (localNameIndex) {

				case 1414:
					setExt((Element12) child);
					return;

				case 1124:
					setControl((AutoUpdateElement) child);
					return;

				case 780:
					setPicture((ColorSchemeHandler) child);
					return;
			}
		}

		super.attachChild(namespaceIndex, localNameIndex, child);
	}

	public void setControl(AutoUpdateElement control) {
		this.control = control;
	}

	public void setPicture(ColorSchemeHandler picture) {
		this.picture = picture;
	}

	public AutoUpdateElement control;

	public ColorSchemeHandler picture;

	public void setExt(Element12 ext) {
		this.ext = ext;
	}

	public void setShapeId(String shapeId) {
		this.shapeId = shapeId;
	}

	public void setShowAsIcon(Boolean showAsIcon) {
		this.showAsIcon = showAsIcon;
	}

	public Boolean showAsIcon;

	public String shapeId;

	public Element12 ext;

	public String id;

	public String name;

	public void setId(String id) {
		this.id = id;
	}

	public void setName(String name) {
		this.name = name;
	}

	@Override
	public void startElement(String t_uri, String t_localName, String t_qName, Attributes t_attributes) {
		String id;
		// Only id is looked up with a namespace URI; every other attribute here uses the plain
		// local name, so a prefixed variant would not match.
		String id_ = t_attributes.getValue("http://schemas.openxmlformats.org/officeDocument/2006/relationships", "id");
		if (id_ != null) {
			id = id_;
			setId(id);
		}

		String imgH;
		String imgH_ = t_attributes.getValue("imgH");
		if (imgH_ != null) {
			imgH = imgH_;
			// The image sizes are boxed Integers, so null means the attribute was absent rather
			// than a size of 0. Each is set only when present.
			setImgHeight(getInteger(imgH));
		}

		String imgW;
		String imgW_ = t_attributes.getValue("imgW");
		if (imgW_ != null) {
			imgW = imgW_;
			setImgWidth(getInteger(imgW));
		}

		String name;
		String name_ = t_attributes.getValue("name");
		if (name_ != null) {
			name = name_;
			setName(name);
		}

		String progId;
		String progId_ = t_attributes.getValue("progId");
		if (progId_ != null) {
			progId = progId_;
			setProgId(progId);
		}

		Boolean showAsIcon;
		String showAsIcon_ = t_attributes.getValue("showAsIcon");
		if (showAsIcon_ != null) {
			showAsIcon = BooleanParser.valueOf(showAsIcon_);
			setShowAsIcon(showAsIcon);
		}

		String shapeId;
		// The spid attribute is stored in shapeId.
		String shapeId_ = t_attributes.getValue("spid");
		if (shapeId_ != null) {
			shapeId = shapeId_;
			setShapeId(shapeId);
		}

		super.startElement(t_uri, t_localName, t_qName, t_attributes);
	}

	public void setImgHeight(Integer imgHeight) {
		this.imgHeight = imgHeight;
	}

	public Integer imgHeight;

	public Integer imgWidth;

	public void setImgWidth(Integer imgWidth) {
		this.imgWidth = imgWidth;
	}

	public String progId;

	public void setProgId(String progId) {
		this.progId = progId;
	}
}
