/*
 * Holds the parsed contents of one element: attachChild routes eleven child numbers to typed
 * slots, one of them kept only as the child's text in styleName, and startElement reads seven
 * optional boolean attributes before handing the event to the superclass. Fields stay null until
 * their child or attribute appears, so null means absent rather than false. A repeated child or
 * attribute replaces the earlier value.
 */
package unnamed;

import org.xml.sax.Attributes;

public class TableStyleInfo extends XmlElement3
{

	public TableStyleInfo(int tag, int namespace) {
	    super(tag, namespace);
	}
  
	/**
	 * Called from attachChild with a child's text; the value is stored as given.
	 */
	public void setStyleName(String styleTableName) {
	    this.styleName = styleTableName;
	}
  
	@Override
	public void attachChild(int tag, int namespace, ChildElement3 T) {
	    // The argument named tag must be 0 and the one named namespace selects the child; other
	    // combinations and unmatched numbers go to the superclass.
	    if (tag == 0) {
	      switch (namespace) {
	      	case 1748: 
	      		// A child whose type doesn't match its case's cast throws ClassCastException
	      		// before any field changes.
	      		setExtensions((ReportPartContainer)T);
	      		return;
	        case 347:
	        	setFillFormat((PictureProperties)T);
	        	return;
	        case 927:
	        	setTextFormat((HandoutPart)T);
	        	return;
	        case 772:
	        	setLineFormat((FillStyle)T);
	        	return;
	        case 1394:
	        	setBorderFormat((LineShapeElement)T);
	        	return;
	        case 956:
	        	setFontFormat((EmptyElement)T);
	        	return;
	        case 1273:
	        	setParagraphFormat((LegacyDrawingPart)T);
	        	return;
	        case 774:
	        	setEffectFormat((ChildRecordSet)T);
	        	return;
	        case 1861:
	        	setConditionalFormats((StyleElement7)T);
	        	return;
	        case 1863:
	        	// No child object is kept here: only its text, read through XmlElement3.getText,
	        	// lands in styleName, so this case needs the child to be an XmlElement3.
	        	setStyleName(((XmlElement3)T).getText());
	        	return;
	        case 824:
	        	setParentElement((ChildListElement)T);
	        	return;
	        default:
	        	break;
	      }

	    }

	    super.attachChild(tag, namespace, T);
	}

	public void setParagraphFormat(LegacyDrawingPart paragraphFormats) {
		paragraphFormat = paragraphFormats;
	}
  
	public void setParentElement(ChildListElement childList) {
		this.parentElement = childList;
	}
  
	public void setFontFormat(EmptyElement emptyElement) {
		this.fontFormat = emptyElement;
	}
  
	public void setFillFormat(PictureProperties fillProperties) {
		this.fillFormat = fillProperties;
	}
  
	public void setBorderFormat(LineShapeElement lineShapeProperties) {
		this.borderFormat = lineShapeProperties;
	}
  
	public void setEffectFormat(ChildRecordSet effectProperties) {
		this.effectFormat = effectProperties;
	}
  
	public void setLineFormat(FillStyle lineProperties) {
		this.lineFormat = lineProperties;
	}
  
	public void setExtensions(ReportPartContainer reportPartExtensions) {
		this.extensions = reportPartExtensions;
	}
  
	public void setTextFormat(HandoutPart textProperties) {
		this.textFormat = textProperties;
	}
  
	public void setConditionalFormats(StyleElement7 conditionalFormats) {
		this.conditionalFormats = conditionalFormats;
	}
  
	public void setFirstRow(Boolean firstRows) {
		this.firstRow = firstRows;
	}
  
	public void setBandCol(Boolean bandCols) {
		this.bandCol = bandCols;
	}
  
	public void setBandRow(Boolean bandRows) {
		this.bandRow = bandRows;
	}

	@Override
	public void startElement(String namespaceURI, String localName, String qName, Attributes atts) {
		// Each attribute is optional; a missing one leaves its field as it was, and a present
		// value is parsed by BooleanParser.valueOf.
		Object attValue = atts.getValue("bandCol");
		if (attValue != null) {
		  setBandCol(BooleanParser.valueOf((String)attValue));
		}
    
		attValue = atts.getValue("bandRow");
		if (attValue != null) {
		  setBandRow(BooleanParser.valueOf((String)attValue));
		}
    
		attValue = atts.getValue("firstCol");
		if (attValue != null) {
		  setFirstCol(BooleanParser.valueOf((String)attValue));
		}
    
		attValue = atts.getValue("firstRow");
		if (attValue != null) {
		  setFirstRow(BooleanParser.valueOf((String)attValue));
		}
    
		attValue = atts.getValue("lastCol");
		if (attValue != null) {
		  setLastCol(BooleanParser.valueOf((String)attValue));
		}
    
		attValue = atts.getValue("lastRow");
		if (attValue != null) {
		  setLastRow(BooleanParser.valueOf((String)attValue));
		}
    
		attValue = atts.getValue("rtl");
		if (attValue != null) {
		  setRightToLeft(BooleanParser.valueOf((String)attValue));
		}
    
		// The superclass sees the event only after all seven attributes are stored.
		super.startElement(namespaceURI, localName, qName, atts);
	}
  
	public void setFirstCol(Boolean flag) {
		firstCol = flag;
	}
  
	public void setLastCol(Boolean flag) {
		lastCol = flag;
	}
  
	public void setLastRow(Boolean flag) {
		lastRow = flag;
	}
  
	public void setRightToLeft(Boolean flag) {
		rightToLeft = flag;
	}
  
	public String styleName;
	public PictureProperties fillFormat;
	public FillStyle lineFormat;
	public LineShapeElement borderFormat;
	public ChildRecordSet effectFormat;
	public EmptyElement fontFormat;
	public LegacyDrawingPart paragraphFormat;
	public HandoutPart textFormat;
	public ReportPartContainer extensions;
	public StyleElement7 conditionalFormats;
	/**
	 * Boolean objects rather than primitives, so an absent attribute stays null and can be told
	 * apart from false.
	 */
	public Boolean bandRow;
	public Boolean bandCol;
	public Boolean firstRow;
	public Boolean firstCol;
	public Boolean lastRow;
	public Boolean lastCol;
	public Boolean rightToLeft;
	public ChildListElement parentElement;
}
