/*
 * Holds the attributes and child elements of one presentation-level element as it is parsed.
 * startElement converts each attribute present into a typed field before handing on to
 * ElementBase. createChild supplies the object for group 24, id 824. handleChild stores each
 * finished group 24 child in the field for its id and leaves other groups and ids to the
 * superclass. A field stays null when its attribute or child never appears.
 */
package unnamed;

import org.xml.sax.Attributes;

public class PresentationData extends ElementBase {
	/**
	 * Each Boolean is null when its attribute is absent, so null, false and true are three
	 * distinct states.
	 */
	public Boolean autoCompressPictures;

	public Boolean compatMode;

	public ConformanceClass conformance;

	public Boolean embedTrueTypeFonts;

	public Boolean removePersonalInfoOnSave;

	public Boolean saveSubsetFonts;

	public Boolean showSpecialPlsOnTitleSld;

	public Boolean strictFirstAndLastChars;

	/**
	 * Filled by child id 824, while extLst comes from id 1728, and the two are kept apart.
	 */
	public SlideListElement extensionList;

	public SectionList2 sectionList;

	public ExtentElement webPublishing;

	public LanguageSettings photoAlbum;

	public CryptoAlgorithmInfo printProperties;

	public ListContainerElement2 showProperties;

	public ViewOptions customDataList;

	public SectionPropertiesElement2 custShowList;

	public ItemListRecord2 commentAuthors;

	public ListElement6 defaultTextStyle;

	public ResourceListElement extLst;

	public FieldCollector notesSize;

	public SizeElement modifyVerifier;

	public IdAttributeElement smartTagTypes;

	public PresentationDocument bookViews;

	public Boolean rtl;

	/**
	 * Parsed through ElementBase's getInteger.
	 */
	public Integer firstSlideNum;

	/**
	 * Kept as the raw attribute text without parsing.
	 */
	public String serverZoom;

	/**
	 * Parsed through ElementBase's getLong.
	 */
	public Long bookmarkIdSeed;

	public PresentationData(int i, int j) {
		super(i, j);
	}

	public void setAutoCompressPictures(Boolean boolean1) {
		autoCompressPictures = boolean1;
	}

	public void setBookmarkIdSeed(Long int2) {
		bookmarkIdSeed = int2;
	}

	public void setCompatMode(Boolean boolean1) {
		compatMode = boolean1;
	}

	public void setConformance(ConformanceClass conformance1) {
		conformance = conformance1;
	}

	public void setEmbedTrueTypeFonts(Boolean boolean1) {
		embedTrueTypeFonts = boolean1;
	}

	public void setFirstSlideNum(Integer integer) {
		firstSlideNum = integer;
	}

	public void setRemovePersonalInfoOnSave(Boolean boolean1) {
		removePersonalInfoOnSave = boolean1;
	}

	public void setRtl(Boolean boolean1) {
		rtl = boolean1;
	}

	public void setSaveSubsetFonts(Boolean boolean1) {
		saveSubsetFonts = boolean1;
	}

	public void setServerZoom(String s) {
		serverZoom = s;
	}

	public void setShowSpecialPlsOnTitleSld(Boolean boolean1) {
		showSpecialPlsOnTitleSld = boolean1;
	}

	public void setStrictFirstAndLastChars(Boolean boolean1) {
		strictFirstAndLastChars = boolean1;
	}

	@Override
	public void attachChild(int i, int j, ChildElement3 qnamedelement) {
		// Children from other groups never reach these fields.
		if (i != 24) {
			super.attachChild(i, j, qnamedelement);
			return;
		}
		// A repeated child id overwrites the earlier value. A child of a different type than its
		// case expects throws ClassCastException.
		switch (j) {
		default:
			super.attachChild(i, j, qnamedelement);
			return;
		case 584:
			setShowProperties((ListContainerElement2) qnamedelement);
			return;
		case 587:
			setDefaultTextStyle((ListElement6) qnamedelement);
			return;
		case 658:
			setBookViews((PresentationDocument) qnamedelement);
			return;
		case 788:
			setNotesSize((FieldCollector) qnamedelement);
			return;
		case 824:
			setExtensionList((SlideListElement) qnamedelement);
			return;
		case 973:
			setCustShowList((SectionPropertiesElement2) qnamedelement);
			return;
		case 1076:
			setPhotoAlbum((LanguageSettings) qnamedelement);
			return;
		case 1234:
			setPrintProperties((CryptoAlgorithmInfo) qnamedelement);
			return;
		case 1292:
			setSectionList((SectionList2) qnamedelement);
			return;
		case 1294:
			setWebPublishing((ExtentElement) qnamedelement);
			return;
		case 1413:
			setCustomDataList((ViewOptions) qnamedelement);
			return;
		case 1721:
			setCommentAuthors((ItemListRecord2) qnamedelement);
			return;
		case 1728:
			setExtLst((ResourceListElement) qnamedelement);
			return;
		case 1731:
			setModifyVerifier((SizeElement) qnamedelement);
			return;
		case 1740:
			setSmartTagTypes((IdAttributeElement) qnamedelement);
			return;
		}
	}

	@Override
	public ChildElement3 createChild(int i, int j) {
		// Only id 824 is built here, which is why the SlideListElement cast in handleChild
		// matches. Every other child comes from the superclass.
		if (i != 24) {
			return super.createChild(i, j);
		}
		switch (j) {
		default:
			return super.createChild(i, j);
		case 824:
			return new SlideListElement(i, j);
		}
	}

	/**
	 * These setters store the reference as given, replacing any earlier value, and accept null.
	 */
	public void setSmartTagTypes(IdAttributeElement idattributeelement) {
		smartTagTypes = idattributeelement;
	}

	public void setModifyVerifier(SizeElement sizeelement) {
		modifyVerifier = sizeelement;
	}

	public void setExtLst(ResourceListElement extensionlistelement) {
		extLst = extensionlistelement;
	}

	public void setDefaultTextStyle(ListElement6 styledefaultelement) {
		defaultTextStyle = styledefaultelement;
	}

	public void setCommentAuthors(ItemListRecord2 commentauthorlistelement) {
		commentAuthors = commentauthorlistelement;
	}

	public void setCustomDataList(ViewOptions visualdataelement) {
		customDataList = visualdataelement;
	}

	public void setCustShowList(SectionPropertiesElement2 customshowlistelement) {
		custShowList = customshowlistelement;
	}

	public void setBookViews(PresentationDocument bookview) {
		bookViews = bookview;
	}

	public void setExtensionList(SlideListElement extensionlistelement) {
		extensionList = extensionlistelement;
	}

	public void setNotesSize(FieldCollector slidesizeelement) {
		notesSize = slidesizeelement;
	}

	public void setPhotoAlbum(LanguageSettings photoalbumelement) {
		photoAlbum = photoalbumelement;
	}

	public void setPrintProperties(CryptoAlgorithmInfo printpropertieselement) {
		printProperties = printpropertieselement;
	}

	public void setSectionList(SectionList2 sectionlistelement) {
		sectionList = sectionlistelement;
	}

	public void setShowProperties(ListContainerElement2 showpropertieselement) {
		showProperties = showpropertieselement;
	}

	public void setWebPublishing(ExtentElement webpublishingelement) {
		webPublishing = webpublishingelement;
	}

	@Override
	public void startElement(String s, String s1, String s2, org.xml.sax.Attributes attributes) {
		// An attribute absent from the element leaves its field as it was, so calling this again
		// on the same object does not reset earlier values.
		String s3 = attributes.getValue("autoCompressPictures");
		if (s3 != null)
			setAutoCompressPictures(BooleanParser.valueOf(s3));
		s3 = attributes.getValue("bookmarkIdSeed");
		if (s3 != null)
			setBookmarkIdSeed(getLong(s3));
		s3 = attributes.getValue("compatMode");
		if (s3 != null)
			setCompatMode(BooleanParser.valueOf(s3));
		s3 = attributes.getValue("conformance");
		if (s3 != null)
			setConformance(ConformanceClass.fromValue(s3));
		s3 = attributes.getValue("embedTrueTypeFonts");
		if (s3 != null)
			setEmbedTrueTypeFonts(BooleanParser.valueOf(s3));
		s3 = attributes.getValue("firstSlideNum");
		if (s3 != null)
			setFirstSlideNum(getInteger(s3));
		s3 = attributes.getValue("removePersonalInfoOnSave");
		if (s3 != null)
			setRemovePersonalInfoOnSave(BooleanParser.valueOf(s3));
		s3 = attributes.getValue("rtl");
		if (s3 != null)
			setRtl(BooleanParser.valueOf(s3));
		s3 = attributes.getValue("saveSubsetFonts");
		if (s3 != null)
			setSaveSubsetFonts(BooleanParser.valueOf(s3));
		s3 = attributes.getValue("serverZoom");
		if (s3 != null)
			setServerZoom(s3);
		s3 = attributes.getValue("showSpecialPlsOnTitleSld");
		if (s3 != null)
			setShowSpecialPlsOnTitleSld(BooleanParser.valueOf(s3));
		s3 = attributes.getValue("strictFirstAndLastChars");
		if (s3 != null) {
			setStrictFirstAndLastChars(BooleanParser.valueOf(s3));
		}
		// Called last, after every field has been set from the attributes.
		super.startElement(s, s1, s2, attributes);
	}
}
