/*
 * Holds one presentation-level XML element. startElement copies the known attributes into typed
 * fields. Booleans go through BooleanParser, numbers through the inherited getLong and getInteger,
 * and conformance through ConformanceClass.fromValue. attachChild stores each listed child of
 * namespace 24 in its own field by tag code, and anything else goes to the superclass. Fields stay
 * null when their attribute or child is absent, so an unset option can be told apart from a false
 * one.
 */
package unnamed;

import org.xml.sax.Attributes;

public class PresentationProperties
		extends XmlElement3
{
	public Long bookmarkIdSeed;
	public Boolean rtl;
	public Boolean compatMode;
	public Boolean embedTrueTypeFonts;
	public Integer firstSlideNum;
	public Boolean removePersonalInfo;
	/**
	 * Holds one show only, since addCustomShow replaces the value rather than adding to it.
	 */
	public ListElement7 customShows;
	public Boolean saveSubsetFonts;
	public String serverZoom;
	public Boolean showSpecialPlsOnTitleSld;
	public ConformanceClass conformance;
	public Boolean strictFirstAndLastChars;
	/**
	 * Set through attachChild from the ListItemHolder that createChild builds for tag 824.
	 */
	public ListItemHolder extensionListEntry;
	public EntryListElement3 extensionList;
	public ChartPartsElement2 defaultTextStyle;
	public ItemListElement14 modifyVerifier;
	public PageSetupElement presentationInfo;
	public FallbackElement80 slideList;
	public CryptoAlgorithmInfo notesMaster;
	public HandoutMaster handoutMaster;
	public ExtentElement transition;
	public FrameElement2 commentAuthors;
	public ItemListRecord2 slideIdList;
	public DrawingListElement webPublishing;
	public ExtentElement2 slideSize;
	public RelationshipElement2 photoAlbum;
	public Boolean autoCompressPictures;

	public PresentationProperties(int namespaceId, int tagCode)
	{
		super(namespaceId, tagCode);
	}

	public void setAutoCompressPictures(Boolean autoCompressPictures)
	{
		this.autoCompressPictures = autoCompressPictures;
	}

	public void setCompatMode(Boolean compatMode)
	{
		this.compatMode = compatMode;
	}

	public void setEmbedTrueTypeFonts(Boolean embedTrueTypeFonts)
	{
		this.embedTrueTypeFonts = embedTrueTypeFonts;
	}

	public void setRemovePersonalInfo(Boolean removePersonalInfo)
	{
		this.removePersonalInfo = removePersonalInfo;
	}

	public void setSaveSubsetFonts(Boolean saveSubsetFonts)
	{
		this.saveSubsetFonts = saveSubsetFonts;
	}

	public void setShowSpecialPlsOnTitleSld(Boolean showSpecialPlsOnTitleSld)
	{
		this.showSpecialPlsOnTitleSld = showSpecialPlsOnTitleSld;
	}

	public void setStrictFirstAndLastChars(Boolean strictFirstAndLastChars)
	{
		this.strictFirstAndLastChars = strictFirstAndLastChars;
	}

	@Override
	public void attachChild(int ns, int tc, ChildElement3 c)
	{
		// Only namespace 24 is routed here; any other namespace, or a tag of namespace 24 not
		// listed, falls through to super.attachChild.
		switch (ns)
		{
			case 24:
			{
				switch (tc)
				{
					// Each cast assumes the child for that tag was created as the matching type;
					// for tag 824 that is the ListItemHolder made in createChild.
					case 584:
						addCustomShow((ListElement7)c);
						return;
					case 587:
						setExtensionList((EntryListElement3)c);
						return;
					case 658:
						setDefaultTextStyle((ChartPartsElement2)c);
						return;
					case 788:
						setModifyVerifier((ItemListElement14)c);
						return;
					case 824:
						setExtensionListEntry((ListItemHolder)c);
						return;
					case 973:
						setPresentationInfo((PageSetupElement)c);
						return;
					case 1076:
						setSlideList((FallbackElement80)c);
						return;
					case 1294:
						setTransition((ExtentElement)c);
						return;
					case 1413:
						setCommentAuthors((FrameElement2)c);
						return;
					case 1721:
						setSlideIdList((ItemListRecord2)c);
						return;
					case 1728:
						setWebPublishing((DrawingListElement)c);
						return;
					case 1731:
						setSlideSize((ExtentElement2)c);
						return;
					case 1740:
						setPhotoAlbum((RelationshipElement2)c);
						return;
					case 1234:
						setNotesMaster((CryptoAlgorithmInfo)c);
						return;
					case 1292:
						setHandoutMaster((HandoutMaster)c);
						return;
				}
				break;
			}
		}

		super.attachChild(ns, tc, c);
	}

	public void setPresentationInfo(PageSetupElement presentationInfo)
	{
		this.presentationInfo = presentationInfo;
	}

	public void setCommentAuthors(FrameElement2 commentAuthors)
	{
		this.commentAuthors = commentAuthors;
	}

	public void setPhotoAlbum(RelationshipElement2 photoAlbum)
	{
		this.photoAlbum = photoAlbum;
	}

	public void setExtensionList(EntryListElement3 extensionList)
	{
		this.extensionList = extensionList;
	}

	public void setWebPublishing(DrawingListElement webPublishing)
	{
		this.webPublishing = webPublishing;
	}

	public void setModifyVerifier(ItemListElement14 modifyVerifier)
	{
		this.modifyVerifier = modifyVerifier;
	}

	/**
	 * Replaces the stored value, so after two custom-show children only the second remains.
	 */
	public void addCustomShow(ListElement7 customShow)
	{
		this.customShows = customShow;
	}

	public void setSlideList(FallbackElement80 slideList)
	{
		this.slideList = slideList;
	}

	public void setHandoutMaster(HandoutMaster handoutMaster)
	{
		this.handoutMaster = handoutMaster;
	}

	public void setExtensionListEntry(ListItemHolder extensionListEntry)
	{
		this.extensionListEntry = extensionListEntry;
	}

	public void setSlideIdList(ItemListRecord2 slideIdList)
	{
		this.slideIdList = slideIdList;
	}

	public void setNotesMaster(CryptoAlgorithmInfo notesMaster)
	{
		this.notesMaster = notesMaster;
	}

	public void setSlideSize(ExtentElement2 slideSize)
	{
		this.slideSize = slideSize;
	}

	/**
	 * Stores into the conformance field and is called for the conformance attribute.
	 */
	public void setConformanceLevel(ConformanceClass conformanceLevel)
	{
		this.conformance = conformanceLevel;
	}

	@Override
	public ChildElement3 createChild(int ns, int tc)
	{
		switch (ns)
		{
			case 24:
			{
				// Only tag 824 is built here, as a ListItemHolder, which attachChild later casts
				// back; every other child comes from the superclass.
				switch (tc)
				{
					case 824:
					{
						return new ListItemHolder(ns, tc);
					}
				}
				break;
			}
			default:
		}

		return super.createChild(ns, tc);
	}

	public void setTransition(ExtentElement transition)
	{
		this.transition = transition;
	}

	public void setDefaultTextStyle(ChartPartsElement2 defaultTextStyle)
	{
		this.defaultTextStyle = defaultTextStyle;
	}

	public void setFirstSlideNum(Integer firstSlideNum)
	{
		this.firstSlideNum = firstSlideNum;
	}

	public void setBookmarkIdSeed(Long bookmarkIdSeed)
	{
		this.bookmarkIdSeed = bookmarkIdSeed;
	}

	public void setServerZoom(String serverZoom)
	{
		this.serverZoom = serverZoom;
	}

	@Override
	public void startElement(String uri, String localName, String qName, Attributes attrs)
	{
		String tmpValue;

		// Each attribute is applied only when present, so a missing one leaves its field
		// unchanged, which is null for a new element.
		if ((tmpValue = attrs.getValue("autoCompressPictures")) != null)
		{
			setAutoCompressPictures(BooleanParser.valueOf(tmpValue));
		}

		if ((tmpValue = attrs.getValue("bookmarkIdSeed")) != null)
		{
			// getLong and getInteger are inherited from XmlElement3 and do the number conversion.
			setBookmarkIdSeed(getLong(tmpValue));
		}

		if ((tmpValue = attrs.getValue("compatMode")) != null)
		{
			setCompatMode(BooleanParser.valueOf(tmpValue));
		}

		if ((tmpValue = attrs.getValue("conformance")) != null)
		{
			setConformanceLevel(ConformanceClass.fromValue(tmpValue));
		}

		if ((tmpValue = attrs.getValue("embedTrueTypeFonts")) != null)
		{
			setEmbedTrueTypeFonts(BooleanParser.valueOf(tmpValue));
		}

		if ((tmpValue = attrs.getValue("firstSlideNum")) != null)
		{
			setFirstSlideNum(getInteger(tmpValue));
		}

		// The removePersonalInfoOnSave attribute is stored in the removePersonalInfo field.
		if ((tmpValue = attrs.getValue("removePersonalInfoOnSave")) != null)
		{
			setRemovePersonalInfo(BooleanParser.valueOf(tmpValue));
		}

		if ((tmpValue = attrs.getValue("rtl")) != null)
		{
			setRtl(BooleanParser.valueOf(tmpValue));
		}

		if ((tmpValue = attrs.getValue("saveSubsetFonts")) != null)
		{
			setSaveSubsetFonts(BooleanParser.valueOf(tmpValue));
		}

		// serverZoom is kept as the raw attribute string, without parsing.
		if ((tmpValue = attrs.getValue("serverZoom")) != null)
		{
			setServerZoom(tmpValue);
		}

		if ((tmpValue = attrs.getValue("showSpecialPlsOnTitleSld")) != null)
		{
			setShowSpecialPlsOnTitleSld(BooleanParser.valueOf(tmpValue));
		}

		if ((tmpValue = attrs.getValue("strictFirstAndLastChars")) != null)
		{
			setStrictFirstAndLastChars(BooleanParser.valueOf(tmpValue));
		}

		// All attributes are stored before the superclass handles the element.
		super.startElement(uri, localName, qName, attrs);
	}

	/**
	 * Set from the rtl attribute in startElement.
	 */
	public void setRtl(Boolean rtl)
	{
		this.rtl = rtl;
	}
}
