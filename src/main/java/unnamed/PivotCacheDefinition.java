/*
 * Holds the attributes and child sections of a pivot cache definition element as the XML parser
 * streams it in. startElement copies each attribute that is present into a boxed field, converting
 * booleans, shorts, longs, doubles and the ISO date on the way. It then hands the tag to the
 * superclass. addChildElement takes children from group 28 and routes each code to the matching
 * setter, passing all other children to the superclass. A field stays null when its attribute or
 * child never appeared.
 */
package unnamed;

import org.xml.sax.Attributes;

public class PivotCacheDefinition
  extends XmlElement3
{
  /**
   * Filled from the id attribute in the relationships namespace; every other attribute is looked
   * up by its plain name.
   */
  public String id;
  /**
   * Boxed types let null mean "attribute absent", as distinct from a parsed zero or false.
   */
  public Short createdVersion;
  public Short refreshedVersion;
  public Short minRefreshableVersion;
  public Long recordCount;
  public Boolean upgradeOnRefresh;
  public Boolean tupleCache;
  public Boolean supportSubquery;
  public Boolean supportAdvancedDrill;
  /**
   * Both date forms are kept independently: this one from the numeric refreshedDate attribute,
   * refreshedDateIso from its text form.
   */
  public Double refreshedDate;
  public String refreshedBy;
  public Boolean saveData;
  public Boolean refreshOnLoad;
  public Boolean optimizeMemory;
  public Boolean enableRefresh;
  public Long missingItemsLimit;
  public Boolean backgroundQuery;
  public Boolean invalid;
  /**
   * Child sections start here; each is set only by addChildElement.
   */
  public EntryListElement2 kpis;
  public CountedList connectionInfo;
  public ContainerElement18 olapExtension;
  public DateTime refreshedDateIso;
  public PivotItems measures;
  public CollectionElement5 calculatedItems;
  public CountedListElement6 extensionList;
  public MarkupElement25 cacheHierarchies;
  public CountedItemList2 cacheRecords;
  public ItemListElement2 cacheHierarchy;
  public ItemListElement18 groupDefinition;
  public EntryListRecord cacheFields;
  
  public PivotCacheDefinition(int paramInt1, int paramInt2)
  {
    super(paramInt1, paramInt2);
  }
  
  public void setOptimizeMemory(Boolean optimizeMemory)
  {
    this.optimizeMemory = optimizeMemory;
  }
  
  public void setRefreshOnLoad(Boolean refreshOnLoad)
  {
    this.refreshOnLoad = refreshOnLoad;
  }
  
  public void setSaveData(Boolean saveData)
  {
    this.saveData = saveData;
  }
  
  public void setSupportAdvancedDrill(Boolean supportAdvancedDrill)
  {
    this.supportAdvancedDrill = supportAdvancedDrill;
  }
  
  public void setSupportSubquery(Boolean supportSubquery)
  {
    this.supportSubquery = supportSubquery;
  }
  
  public void setUpgradeOnRefresh(Boolean upgradeOnRefresh)
  {
    this.upgradeOnRefresh = upgradeOnRefresh;
  }
  
  public void setTupleCache(Boolean tupleCache)
  {
    this.tupleCache = tupleCache;
  }
  
  public void setRefreshedBy(String refreshedBy)
  {
    this.refreshedBy = refreshedBy;
  }
  
  @Override
  public void addChildElement(int paramInt1, int paramInt2, ChildElement3 paramElementNode)
  {
    // Each child is cast to the type its code expects, so a child of another class under a listed
    // code throws ClassCastException. A second child with the same code replaces the first.
    switch (paramInt1)
    {
    case 28: 
      switch (paramInt2)
      {
      case 423: 
        setCacheFields((EntryListRecord)paramElementNode);
        return;
      case 1212: 
        setCacheHierarchy((ItemListElement2)paramElementNode);
        return;
      case 422: 
        setConnectionInfo((CountedList)paramElementNode);
        return;
      case 425: 
        setCacheHierarchies((MarkupElement25)paramElementNode);
        return;
      case 432: 
        setCacheRecords((CountedItemList2)paramElementNode);
        return;
      case 680: 
        setMeasures((PivotItems)paramElementNode);
        return;
      case 1190: 
        setCalculatedItems((CollectionElement5)paramElementNode);
        return;
      case 824: 
        setGroupDefinition((ItemListElement18)paramElementNode);
        return;
      case 1079: 
        setExtensionList((CountedListElement6)paramElementNode);
        return;
      case 434: 
        setKpis((EntryListElement2)paramElementNode);
        return;
      case 1967: 
        setOlapExtension((ContainerElement18)paramElementNode);
        return;
      }
      // Codes in group 28 that are not listed fall through to the superclass, the same as any
      // other group.
      break;
    }
    super.addChildElement(paramInt1, paramInt2, paramElementNode);
  }
  
  public void setConnectionInfo(CountedList connectionInfo)
  {
    this.connectionInfo = connectionInfo;
  }
  
  public void setCacheHierarchy(ItemListElement2 cacheHierarchy)
  {
    this.cacheHierarchy = cacheHierarchy;
  }
  
  public void setCacheFields(EntryListRecord cacheFields)
  {
    this.cacheFields = cacheFields;
  }
  
  public void setCacheRecords(CountedItemList2 cacheRecords)
  {
    this.cacheRecords = cacheRecords;
  }
  
  public void setCacheHierarchies(MarkupElement25 cacheHierarchies)
  {
    this.cacheHierarchies = cacheHierarchies;
  }
  
  public void setKpis(EntryListElement2 kpis)
  {
    this.kpis = kpis;
  }
  
  public void setExtensionList(CountedListElement6 extensionList)
  {
    this.extensionList = extensionList;
  }
  
  public void setCalculatedItems(CollectionElement5 calculatedItems)
  {
    this.calculatedItems = calculatedItems;
  }
  
  public void setOlapExtension(ContainerElement18 olapExtension)
  {
    this.olapExtension = olapExtension;
  }
  
  public void setGroupDefinition(ItemListElement18 groupDefinition)
  {
    this.groupDefinition = groupDefinition;
  }
  
  public void setMeasures(PivotItems measures)
  {
    this.measures = measures;
  }
  
  public void setMissingItemsLimit(Long missingItemsLimit)
  {
    this.missingItemsLimit = missingItemsLimit;
  }
  
  public void setRecordCount(Long recordCount)
  {
    this.recordCount = recordCount;
  }
  
  public void setCreatedVersion(Short createdVersion)
  {
    this.createdVersion = createdVersion;
  }
  
  public void setMinRefreshableVersion(Short minRefreshableVersion)
  {
    this.minRefreshableVersion = minRefreshableVersion;
  }
  
  public void setRefreshedVersion(Short refreshedVersion)
  {
    this.refreshedVersion = refreshedVersion;
  }
  
  public void setRefreshedDateIso(DateTime refreshedDateIso)
  {
    this.refreshedDateIso = refreshedDateIso;
  }
  
  public void setRefreshedDate(Double refreshedDate)
  {
    this.refreshedDate = refreshedDate;
  }
  
  public void setId(String id)
  {
    this.id = id;
  }
  
  public void startElement(String paramString1, String paramString2, String paramString3, Attributes paramAttributes)
  {
    // Each attribute is checked on its own, so their order in the tag does not matter, and a
    // missing attribute leaves any earlier value in its field unchanged.
    String str;
    if ((str = paramAttributes.getValue("backgroundQuery")) != null) {
      setBackgroundQuery(BooleanParser.valueOf(str));
    }
    if ((str = paramAttributes.getValue("createdVersion")) != null) {
      // Shorts, longs and doubles go through the superclass parsers; booleans go through
      // BooleanParser.
      setCreatedVersion(parseShortObject(str));
    }
    if ((str = paramAttributes.getValue("enableRefresh")) != null) {
      setEnableRefresh(BooleanParser.valueOf(str));
    }
    if ((str = paramAttributes.getValue("http://schemas.openxmlformats.org/officeDocument/2006/relationships", "id")) != null) {
      setId(str);
    }
    if ((str = paramAttributes.getValue("invalid")) != null) {
      setInvalid(BooleanParser.valueOf(str));
    }
    if ((str = paramAttributes.getValue("minRefreshableVersion")) != null) {
      setMinRefreshableVersion(parseShortObject(str));
    }
    if ((str = paramAttributes.getValue("missingItemsLimit")) != null) {
      setMissingItemsLimit(getLong(str));
    }
    if ((str = paramAttributes.getValue("optimizeMemory")) != null) {
      setOptimizeMemory(BooleanParser.valueOf(str));
    }
    if ((str = paramAttributes.getValue("recordCount")) != null) {
      setRecordCount(getLong(str));
    }
    if ((str = paramAttributes.getValue("refreshedBy")) != null) {
      setRefreshedBy(str);
    }
    if ((str = paramAttributes.getValue("refreshedDate")) != null) {
      setRefreshedDate(parseDoubleObject(str));
    }
    if ((str = paramAttributes.getValue("refreshedDateIso")) != null) {
      // The ISO date text is passed whole to the DateTime constructor.
      setRefreshedDateIso(new DateTime(str));
    }
    if ((str = paramAttributes.getValue("refreshedVersion")) != null) {
      setRefreshedVersion(parseShortObject(str));
    }
    if ((str = paramAttributes.getValue("refreshOnLoad")) != null) {
      setRefreshOnLoad(BooleanParser.valueOf(str));
    }
    if ((str = paramAttributes.getValue("saveData")) != null) {
      setSaveData(BooleanParser.valueOf(str));
    }
    if ((str = paramAttributes.getValue("supportAdvancedDrill")) != null) {
      setSupportAdvancedDrill(BooleanParser.valueOf(str));
    }
    if ((str = paramAttributes.getValue("supportSubquery")) != null) {
      setSupportSubquery(BooleanParser.valueOf(str));
    }
    if ((str = paramAttributes.getValue("upgradeOnRefresh")) != null) {
      setUpgradeOnRefresh(BooleanParser.valueOf(str));
    }
    if ((str = paramAttributes.getValue("tupleCache")) != null) {
      setTupleCache(BooleanParser.valueOf(str));
    }
    // The superclass runs only after all fields are set, so it sees a fully filled element.
    super.startElement(paramString1, paramString2, paramString3, paramAttributes);
  }
  
  public void setBackgroundQuery(Boolean backgroundQuery)
  {
    this.backgroundQuery = backgroundQuery;
  }
  
  public void setEnableRefresh(Boolean enableRefresh)
  {
    this.enableRefresh = enableRefresh;
  }
  
  public void setInvalid(Boolean invalid)
  {
    this.invalid = invalid;
  }
}
