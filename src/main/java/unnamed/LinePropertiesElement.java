/*
 * Gathers line formatting for one element. When the element starts, the algn, cap and cmpd
 * attributes go through their enum fromValue methods and w through getInteger. Namespace-0
 * children are then stored by element id in typed fields through their setters. The id-321 child
 * is built by this class's createChild; every other child comes from ElementBase.createChild and
 * is routed in attachChild. Each field stays null until its attribute or child appears.
 */
package unnamed;

import org.xml.sax.Attributes;

public class LinePropertiesElement extends ElementBase {
	public LinePropertiesElement(int namespaceId, int elementId)
	{
		super(namespaceId, elementId);
	}

	/**
	 * These child fields are filled only by attachChild. The enum fields and width further down
	 * come only from attributes.
	 */
	public LimitElement lineDash;
	public JobElementHandler lineFill;
	public FallbackElement9 lineJoin;
	public ShapeProperties shapeProps;
	public LineShapeElement tagListPart;
	public NotesSlidePart notesSlidePart;
	public BorderStyleElement firstLineEnd;
	public ValueElement19 lineExtension;
	public BorderStyleElement secondLineEnd;
	public PresentationPart presentationPart;
	public HandoutPart handoutPart;
	/**
	 * Set from the cap attribute.
	 */
	public LineCap cap;
	public PassThroughElement passThroughElement;
	/**
	 * Set from the algn attribute.
	 */
	public MarkerPlacement markerPlacement;
	/**
	 * Set from the w attribute.
	 */
	public Integer width;
	/**
	 * Set from the cmpd attribute.
	 */
	public CompoundLineType compound;

	/**
	 * 979 and 1871 both carry a BorderStyleElement: the first goes to firstLineEnd, the second to
	 * secondLineEnd. A repeated element replaces the earlier value. Unlisted ids go to the base
	 * class.
	 */
	@Override
	public void attachChild(int namespaceId, int elementId, ChildElement3 child)
	{
		// Only namespace 0 is routed here. The same ids in any other namespace fall through to
		// ElementBase. Each cast assumes the child class that createChild produced for that id;
		// any other class raises ClassCastException.
		if (namespaceId==0)
		{
			switch (elementId)
			{
				case 979:
					setFirstLineEnd((BorderStyleElement) child);
				return;
				case 1273:
					setNotesSlidePart((NotesSlidePart) child);
				return;
				case 321:
					setLineFill((JobElementHandler) child);
				return;
				case 1232:
					setLineDash((LimitElement) child);
				return;
				case 1576:
					setPassThroughElement((PassThroughElement) child);
				return;
				case 1871:
					setSecondLineEnd((BorderStyleElement) child);
				return;
				case 824:
					setShapeProps((ShapeProperties) child);
				return;
				case 582:
					setLineJoin((FallbackElement9) child);
				return;
				case 1480:
					setLineExtension((ValueElement19) child);
				return;
				case 1394:
					setTagListPart((LineShapeElement) child);
				return;
				case 1748:
					setPresentationPart((PresentationPart) child);
				return;
				case 927:
					setHandoutPart((HandoutPart) child);
				return;
			}
		}
		super.attachChild(namespaceId, elementId, child);
	}

	public void setPassThroughElement(PassThroughElement passThroughElement)
	{
		this.passThroughElement=passThroughElement;
	}

	public void setNotesSlidePart(NotesSlidePart notesSlidePart)
	{
		this.notesSlidePart=notesSlidePart;
	}

	public void setCompound(CompoundLineType compound) {
		this.compound=compound;
	}

	public void setShapeProps(ShapeProperties shapeProps)
	{
		this.shapeProps=shapeProps;
	}

	public void setLineJoin(FallbackElement9 lineJoin)
	{
		this.lineJoin=lineJoin;
	}

	public void setTagListPart(LineShapeElement tagListPart)
	{
		this.tagListPart=tagListPart;
	}

	public void setLineExtension(ValueElement19 lineExtension)
	{
		this.lineExtension=lineExtension;
	}

	public void setMarkerPlacement(MarkerPlacement markerPlacement)
	{
		this.markerPlacement=markerPlacement;
	}

	public void setLineFill(JobElementHandler lineFill) {
		this.lineFill =lineFill;
	}

	public void setLineDash(LimitElement lineDash)
	{
		this.lineDash=lineDash;
	}

	public void setCap(LineCap cap)
	{
		this.cap=cap;
	}

	public void setFirstLineEnd(BorderStyleElement lineEnd) {
		this.firstLineEnd =lineEnd;
	}

	public void setHandoutPart(HandoutPart handoutPart)
	{
		this.handoutPart=handoutPart;
	}

	public void setPresentationPart(PresentationPart presentationPart)
	{
		this.presentationPart=presentationPart;
	} 

	/**
	 * Only JobElementHandler is created here. Every other child, including those routed in addChild, is
	 * created by the base class.
	 */
	@Override
	public ChildElement3 createChild(int namespaceId, int elementId) {
		// Builds the handler with the same namespace and element ids, which matches the cast done
		// in attachChild for id 321.
		if (namespaceId==0)
		{
			switch (elementId)
			{
				case 321:
				return new JobElementHandler(namespaceId, elementId);
			}
		}
		return super.createChild(namespaceId, elementId);
	}

	public void setSecondLineEnd(BorderStyleElement lineEnd)
	{
		this.secondLineEnd =lineEnd;
	}

	public void setWidth(Integer width)
	{
		this.width=width;
	}

	@Override
	public void startElement(String namespaceuri, String localname, String rawname,Attributes atts)
	{
		String str;
		// The attribute name algn maps to the markerPlacement field, so a search by field name
		// will not find it.
		str = atts.getValue("algn");
		if (str != null)
			setMarkerPlacement(MarkerPlacement.fromValue(str));
		str=atts.getValue("cap");
		if (str!=null) {
			setCap(LineCap.fromValue(str));
		}
		str=atts.getValue("cmpd");
		if (str!=null) {
			setCompound(CompoundLineType.fromValue(str));
		}
		str = atts.getValue("w");
		// Parsed with ElementBase.getInteger; no range is checked here.
		if (str != null)
			setWidth(this.getInteger(str));
		// Called last, after all four attributes have been applied.
		super.startElement(namespaceuri, localname, rawname,atts);
	}
}
