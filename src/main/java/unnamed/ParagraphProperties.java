/*
 * Holds one paragraph-properties XML element. Its attributes are parsed in startElement and its
 * child elements are routed into typed fields by attachChild. Every property field is a reference
 * type, so an attribute or child that never appears stays null, which keeps "not specified" apart
 * from false or zero. Children whose namespace or local id is not recognised, and all attributes,
 * are still passed on to the superclass after local handling.
 */
package unnamed;

import org.xml.sax.Attributes;

public class ParagraphProperties extends XmlElement3 {
	public ChildListElement childList;

	public PassThroughHandler passThroughHandler;

	public FontElement2 fontElement;

	public EmptyElement2 emptyElement;

	public SectionElement sectionElement;

	public IntegerValueElement integerValue;
	
	public IntegerElement integerElement;

	public PassThroughElement4 passThroughElement;
	
	public TextAlignment textAlignment;
	
	/**
	 * Kept as the raw attribute string, unlike indent, level and the margins, which go through
	 * getInteger.
	 */
	public String defaultTabSize;
				
	/**
	 * Null when the attribute is absent; otherwise the BooleanParser result for the attribute
	 * text.
	 */
	public Boolean eaLineBreak;
	
	public AlignmentMode fontAlignment;
	
	public Boolean hangingPunct;
	
	public Integer indent;
	
	public Boolean latinLineBreak;
	
	public Integer level;
	
	public Integer marginLeft;
	
	public Integer marginRight;
	
	public Boolean rightToLeft;
	
	public Element3 element;
	
	public CharacterHandler characterHandler;
	
	public ContainerHandler containerHandler;
	
	public RunProperties2 runProperties;
	
	public SheetBinding sheetBinding;
	
	/**
	 * Three ReferenceElement fields share one type and are told apart only by local id: 1140 fills
	 * this one, 1767 the second and 1768 the third.
	 */
	public ReferenceElement referenceElement;
	
	public ReferenceElement secondReferenceElement;
	
	public ReferenceElement thirdReferenceElement;

	public TypedStartRecord startRecord;

	/**
	 * The numeric namespace and local ids are passed on to the superclass unchanged.
	 */
	public ParagraphProperties(int uri, int localName) {
		super(uri, localName);

	}

	public void setDefaultTabSize(String defaultTabSize) {
		this.defaultTabSize = defaultTabSize;
	}

	@Override
	public void attachChild(int uri, int localName, ChildElement3 child) {
		// Only namespace id 0 is handled here. Each case casts the child to its field's type, so a
		// child of another class arriving under a known id throws ClassCastException.
		switch (uri) {
		case 0:
			switch (localName) {
			// Each matched id stores the child and returns at once, so the superclass never sees
			// it. A repeated id overwrites the earlier child.
			case 824:
				setChildList((ChildListElement) child);
				return;
			case 1854:
				setContainerHandler((ContainerHandler) child);
				return;
			case 388:
				setSheetBinding((SheetBinding) child);
				return;
			case 392:
				setFontElement((FontElement2) child);
				return;
			case 393:
				setEmptyElement((EmptyElement2) child);
				return;
			case 394:
				setSectionElement((SectionElement) child);
				return;
			case 387:
				setStartRecord((TypedStartRecord) child);
				return;
			case 395:
				setIntegerValue((IntegerValueElement) child);
				return;
			case 396:
				setIntegerElement((IntegerElement) child);
				return;
			case 397:
				setPassThroughElement((PassThroughElement4) child);
				return;
			case 389:
				setCharacterHandler((CharacterHandler) child);
				return;
			case 654:
				setRunProperties((RunProperties2) child);
				return;
			case 1767:
				setSecondReferenceElement((ReferenceElement) child);
				return;
			case 1140:
				setReferenceElement((ReferenceElement) child);
				return;
			case 391:
				setPassThroughHandler((PassThroughHandler) child);
				return;
			case 390:
				setElement((Element3) child);
				return;
			case 1768:
				setThirdReferenceElement((ReferenceElement) child);
				return;
			}
			// An unknown local id in namespace 0 falls through to the superclass, just like any
			// other namespace.
			break;
		}
		super.attachChild(uri, localName, child);
	}

	public void setCharacterHandler(CharacterHandler characterHandler) {
		this.characterHandler = characterHandler;
	}
	
	public void setContainerHandler(ContainerHandler containerHandler) {
		this.containerHandler = containerHandler; 
	}

	public void setReferenceElement(ReferenceElement referenceElement) {
		this.referenceElement = referenceElement;
	}
	
	public void setPassThroughHandler(PassThroughHandler passThroughHandler) {
		this.passThroughHandler = passThroughHandler;
	}

	public void setChildList(ChildListElement childList) {
		this.childList = childList;
	}

	public void setStartRecord(TypedStartRecord startRecord) {
		this.startRecord = startRecord;
	}

	public void setIntegerValue(IntegerValueElement integerValue) {
		this.integerValue = integerValue;
	}
	
	public void setFontAlignment(AlignmentMode fontAlignment) {
		this.fontAlignment = fontAlignment;
	}

	public void setIntegerElement(IntegerElement integerElement) {
		this.integerElement = integerElement;
	}

	public void setPassThroughElement(PassThroughElement4 passThroughElement) {
		this.passThroughElement = passThroughElement;
	}

	public void setEmptyElement(EmptyElement2 emptyElement) {
		this.emptyElement = emptyElement;
	}

	public void setSectionElement(SectionElement sectionElement) {
		this.sectionElement = sectionElement;
	}

	public void setSheetBinding(SheetBinding sheetBinding) {
		this.sheetBinding = sheetBinding;
	}

	public void setTextAlignment(TextAlignment textAlignment) {
		this.textAlignment = textAlignment;
	}

	public void setSecondReferenceElement(ReferenceElement secondReferenceElement) {
		this.secondReferenceElement = secondReferenceElement;
	}

	public void setThirdReferenceElement(ReferenceElement thirdReferenceElement) {
		this.thirdReferenceElement = thirdReferenceElement;
	}
	
	public void setRunProperties(RunProperties2 runProperties) {
		this.runProperties = runProperties;
	}

	public void setFontElement(FontElement2 fontElement) {
		this.fontElement = fontElement;
	}

	public void setIndent(Integer indent) {
		this.indent = indent;
	}

	public void setLevel(Integer level) {
		this.level = level;
	}

	public void setMarginLeft(Integer marginLeft) {
		this.marginLeft = marginLeft;
	}

	public void setMarginRight(Integer marginRight) {
		this.marginRight = marginRight;
	}

	public void setElement(Element3 element) {
		this.element = element;
	}

	@Override
	public void startElement(String namespaceURI, String localName, String qName, Attributes atts) {
		// Attributes are looked up by their plain qualified name with no namespace, so a prefixed
		// form such as a:algn would not match.
		String algn = atts.getValue("algn");
		if (algn != null) {
			// The alignment text is mapped through TextAlignment.fromValue; what happens with
			// unknown text is left to that method.
			setTextAlignment(TextAlignment.fromValue(algn));
		}
		String defTabSz = atts.getValue("defTabSz");
		if (defTabSz != null) {
			setDefaultTabSize(defTabSz);
		}
		String eaLnBrk = atts.getValue("eaLnBrk");
		if (eaLnBrk != null) {
			setEaLineBreak(BooleanParser.valueOf(eaLnBrk));
		}
		String fontAlgn = atts.getValue("fontAlgn");
		if (fontAlgn != null) {
			setFontAlignment(AlignmentMode.fromValue(fontAlgn));
		}
		String hangingPunct = atts.getValue("hangingPunct");
		if (hangingPunct != null) {
			setHangingPunct(BooleanParser.valueOf(hangingPunct));
		}
		String indent = atts.getValue("indent");
		if (indent != null) {
			// The integer attributes are converted with the inherited getInteger helper.
			setIndent(getInteger(indent));
		}
		String latinLnBrk = atts.getValue("latinLnBrk");
		if (latinLnBrk != null) {
			setLatinLineBreak(BooleanParser.valueOf(latinLnBrk));
		}
		String lvl = atts.getValue("lvl");
		if (lvl != null) {
			setLevel(getInteger(lvl));
		}
		String marL = atts.getValue("marL");
		if (marL != null) {
			setMarginLeft(getInteger(marL));
		}
		String marR = atts.getValue("marR");
		if (marR != null) {
			setMarginRight(getInteger(marR));
		}
		String rtl = atts.getValue("rtl");
		if (rtl != null) {
			setRightToLeft(BooleanParser.valueOf(rtl));
		}
		// All attributes are stored before the superclass handling runs.
		super.startElement(namespaceURI, localName, qName, atts);
	}

	public void setEaLineBreak(Boolean eaLineBreak) {
		this.eaLineBreak = eaLineBreak;
	}

	public void setHangingPunct(Boolean hangingPunct) {
		this.hangingPunct = hangingPunct;
	}

	public void setLatinLineBreak(Boolean latinLineBreak) {
		this.latinLineBreak = latinLineBreak;
	}

	public void setRightToLeft(Boolean rightToLeft) {
		this.rightToLeft = rightToLeft;
	}
}
