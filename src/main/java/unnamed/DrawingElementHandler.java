/*
 * Assembles a drawing object from its children in namespace 35: picture, fill, shape and group
 * properties, geometry, outline, 3D scene, effects, text body and three anchor positions.
 * createChild and attachChild work as a pair. createChild builds a specific class for seven ids,
 * and attachChild later casts the finished child to exactly that class before storing it. Anything
 * this class does not recognise is left to XmlElement3.
 */
package unnamed;

public class DrawingElementHandler extends XmlElement3 {
	public EnumElement picture;
	/**Non-Visual Picture Properties*/
	public ShadingElement nonVisualProps;
	/**Blip Fill*/
	public ValueElement15 blipFill;
	/**Shape Properties*/
	public PropertyGroupElement shapeProperties;
	/**Shape Style*/
	public MarkupElement424 fillStyle;
	public MarkupElement488 groupProps;
    /**Preset geometry*/
	public MarginProps geometry;
    /**Outline*/
	public TypedWidthElement outline;
	public WordValueElement3 scene3d;
	public MainValElement effects;
	public DecimalElement textBody;
	public StyleValueElement2 anchorStart;
	public StyleValueElement2 anchorEnd;
	public StyleValueElement2 anchorTo;

	public DrawingElementHandler(int namespace, int id) {
		super(namespace, id);
	}
	public void setGroupProps(MarkupElement488 offset){
		this.groupProps = offset;
	}
	public void setPicture(EnumElement picture){
		this.picture = picture;
	}
	public void setBlipFill(ValueElement15 fill){
		this.blipFill = fill;
	}
	public void setShapeProperties(PropertyGroupElement shapeProperties){
		this.shapeProperties = shapeProperties;
	}
	public void setGeometry(MarginProps geometry){
		this.geometry = geometry;
	}
	public void setFillStyle(MarkupElement424 style){
		this.fillStyle = style;
	}
	public void setNonVisualProps(ShadingElement nvp){
		this.nonVisualProps = nvp;
	}
	public void setEffects(MainValElement fx){
		this.effects = fx;
	}
	public void setScene3d(WordValueElement3 scene){
		this.scene3d = scene;
	}
	public void setAnchorStart(StyleValueElement2 position){
		this.anchorStart = position;
	}
	public void setAnchorEnd(StyleValueElement2 position){
		this.anchorEnd = position;
	}
	public void setOutline(TypedWidthElement outline){
		this.outline = outline;
	}
	public void setAnchorTo(StyleValueElement2 position){
		this.anchorTo = position;
	}
	public void setTextBody(DecimalElement body){
		this.textBody = body;
	}
	/**
	 * Each matched id stores the child through one setter and returns, replacing any earlier child
	 * with that id. Ids 1903, 1283 and 992 all take a StyleValueElement2 but fill three separate
	 * anchor fields. An unmatched id in namespace 35 breaks out to super.attachChild, as does any
	 * other namespace. If a child's class differs from the cast, the call fails with
	 * ClassCastException.
	 */
	public void attachChild(int namespace, int id, ChildElement3 child) {
		switch(namespace){
		case 35:
			switch(id){
			case 984 :
				setGroupProps((MarkupElement488)child);return;
			case 2018 :
				setPicture((EnumElement)child);return;
			case 967 :
				setBlipFill((ValueElement15)child);return;
			case 2019 :
				setScene3d((WordValueElement3)child);return;
			case 1903 :
				setAnchorTo((StyleValueElement2)child);return;
			case 1283 :
				setAnchorEnd((StyleValueElement2)child);return;
			case 1914 : 
				setEffects((MainValElement)child);return;
			case 1904 :
				setGeometry((MarginProps)child);return;
			case 1902 :
				setShapeProperties((PropertyGroupElement)child);return;
			case 943 :
				setTextBody((DecimalElement)child);return;
			case 507 :
				setFillStyle((MarkupElement424)child);return;
			case 1909 :
				setOutline((TypedWidthElement)child);return;
			case 992 :
				setAnchorStart((StyleValueElement2)child);return;
			case 1672 :
				setNonVisualProps((ShadingElement)child);return;	
			}break;
		}
		super.attachChild(namespace, id, child);
	}

	/**
	 * The seven ids listed here are the ones whose attachChild casts need these classes: 943
	 * DecimalElement, 967 ValueElement15, 1672 ShadingElement, 1909 TypedWidthElement, 1914
	 * MainValElement, 2018 EnumElement and 2019 WordValueElement3. Children for the remaining ids
	 * that attachChild matches, such as 984 or 1903, come from the base createChild.
	 */
	@Override
	public ChildElement3 createChild(int namespaceId, int elementId) {
		// Children whose class differs from the one OpcodeFactory builds for their id.
		if (namespaceId == 35) {
			switch (elementId) {
			case 943: // gridSpan
				return new DecimalElement(namespaceId, elementId);
			case 967: // hMerge
				return new ValueElement15(namespaceId, elementId);
			case 1672: // shd
				return new ShadingElement(namespaceId, elementId);
			case 1909: // tcW
				return new TypedWidthElement(namespaceId, elementId);
			case 1914: // textDirection
				return new MainValElement(namespaceId, elementId);
			case 2018: // vAlign
				return new EnumElement(namespaceId, elementId);
			case 2019: // vMerge
				return new WordValueElement3(namespaceId, elementId);
			}
		}
		return super.createChild(namespaceId, elementId);
	}
}
