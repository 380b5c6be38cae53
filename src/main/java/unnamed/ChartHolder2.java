/*
 * Collects a presentation-level element's children into typed fields and reads its shadeToTitle
 * attribute. createChild builds the one child kind this class supplies itself. handleChild later
 * receives that child back, along with the ones the base class built.
 */
package unnamed;

import org.xml.sax.Attributes;

public class ChartHolder2 extends ElementBase {

	public ChartHolder2(int grp, int code) {
		super(grp, code);
	}
	
	public PresentationPart outline;
	public NotesSlidePart mapping;
	public EmptyElement layout;
	public LineShapeElement navigation;
	public TextBoxElement header;
	public ContainerElement8 info;
	public ChildRecordSet jump;
	public HandoutPart key;
	public SlideListElement arrangement;
	public Boolean shadeToTitle;
	
	public void setShadeToTitle(Boolean shadeToTitle) {
		this.shadeToTitle = shadeToTitle;
		
	}

	
	@Override
	public ChildElement3 createChild(int grp, int rel) {
		if (grp == 24) {
			switch (rel) {
			case 824:
				return new SlideListElement(grp, rel);
			}
			
		}
		return super.createChild(grp, rel);
	}
	
	public void setMapping(NotesSlidePart mapping) {
		this.mapping = mapping;
		
	}

	public void setLayout(EmptyElement layout) {
		this.layout = layout;
		
	}

	public void setNavigation(LineShapeElement navigation) {
		this.navigation = navigation;
		
	}

	public void setHeader(TextBoxElement header) {
		this.header = header;
		
	}

	public void setJump(ChildRecordSet jump) {
		this.jump = jump;
		
	}
	
	public void setInfo(ContainerElement8 info) {
		this.info = info;
		
	}
	
	public void setArrangement(SlideListElement arrangement) {
		this.arrangement = arrangement;
		
	}
	
	public void setKey(HandoutPart key) {
		this.key = key;
		
	}
	
	public void setOutline(PresentationPart outline) {
		this.outline = outline;
		
	}
	
	@Override
	public void attachChild(int grp, int code, ChildElement3 child) {
		// Each group-0 code sets one field. A repeated child replaces the earlier one, and a child
		// of the wrong type fails the cast with ClassCastException.
		if (grp == 0) {
			switch (code) {
			case 347:
				setHeader((TextBoxElement)child);
				return;
			case 772:
				setInfo((ContainerElement8)child);
				return;
			case 774:
				setJump((ChildRecordSet)child);
				return;
			case 927:
				setKey((HandoutPart)child);
				return;
			case 956:
				setLayout((EmptyElement)child);
				return;
			case 1273:
				setMapping((NotesSlidePart)child);
				return;
			case 1394:
				setNavigation((LineShapeElement)child);
				return;
			case 1748:
				setOutline((PresentationPart)child);
				return;
			}
			
		}
		if (grp == 24) {
			switch (code) {
			case 824:
				setArrangement((SlideListElement)child);
				return;				
			}
			
		}
		super.attachChild(grp, code, child);
	}
	@Override
	public void startElement(String uri, String localName, String name,
			Attributes attributes) {
		String v1;
		// Stored before super.startElement runs. If the attribute is absent the field stays null,
		// so null means unspecified rather than false.
		v1 = attributes.getValue("shadeToTitle");
		if (v1 != null) {
			setShadeToTitle(BooleanParser.valueOf(v1));
			
		}
		super.startElement(uri, localName, name, attributes);
	}
}
