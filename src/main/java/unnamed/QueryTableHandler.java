/*
 * Holds the parsed form of one element with many optional attributes and children. startElement
 * converts each attribute that is present into a boxed value and stores it through its setter,
 * then calls super.startElement. addChild places each recognised child of namespace 28 into a
 * single typed field and passes the rest to ElementBase. For a new handler every field is null
 * until its attribute or child is seen.
 */
package unnamed;

import org.xml.sax.Attributes;

public class QueryTableHandler extends ElementBase
{
    /**
     * Boxed types let null mark an attribute that was missing from the element, which a primitive
     * default such as false or 0 cannot do.
     */
    public Long recordCount;

    public String refreshedBy;

    /**
     * refreshedDate and refreshedDateIso come from separate attributes and may both be set.
     * Nothing here converts one into the other.
     */
    public Double refreshedDate;

    public DateTimeValue refreshedDateIso;

    public Short refreshedVersion;

    public Boolean refreshOnLoad;

    public Boolean saveData;

    public Boolean supportAdvancedDrill;

    public Boolean supportSubquery;

    public Boolean upgradeOnRefresh;

    public Boolean tupleCache;

    /**
     * Filled from child element 824. fieldsRef has a different type and comes from element 1079,
     * so the two names must not be swapped.
     */
    public ChildListHandler2 fieldRef;

    public String id;

    /**
     * connectionType and olapType come from ids 422 and 423, and cacheRef comes from 425. Id 424
     * is not handled and falls through to ElementBase.
     */
    public ItemListElement7 connectionType;

    public CollectionElement olapType;

    public ExternalConnection cacheRef;

    public CountedEntries extList;

    public SortState sortState;

    /**
     * Each child field holds one element at most, and a later child with the same id replaces it.
     */
    public CountedListElement4 textFields;

    public CountedListElement6 fieldsRef;

    public MarkupElement165 tupleCacheRef;

    public CountedListElement5 rowItems;

    public ChartDataNode colItems;

    public Boolean backgroundQuery;

    public Short createdVersion;

    public Boolean enableRefresh;

    public Boolean invalid;

    public Short minRefreshableVersion;

    public Long missingItemsLimit;

    public Boolean optimizeMemory;

    /**
     * The ids are only passed to ElementBase; no field is set until startElement or addChild runs.
     */
    public QueryTableHandler(final int namespaceId, final int elementId)
    {
        super(namespaceId, elementId);
    }

    public void setOptimizeMemory(final Boolean optimizeMemory)
    {
        this.optimizeMemory = optimizeMemory;
    }

    public void setRefreshOnLoad(final Boolean refreshOnLoad)
    {
        this.refreshOnLoad = refreshOnLoad;
    }

    public void setSaveData(final Boolean saveData)
    {
        this.saveData = saveData;
    }

    public void setSupportAdvancedDrill(final Boolean supportAdvancedDrill)
    {
        this.supportAdvancedDrill = supportAdvancedDrill;
    }

    public void setSupportSubquery(final Boolean supportSubquery)
    {
        this.supportSubquery = supportSubquery;
    }

    public void setUpgradeOnRefresh(final Boolean upgradeOnRefresh)
    {
        this.upgradeOnRefresh = upgradeOnRefresh;
    }

    public void setTupleCache(final Boolean tupleCache)
    {
        this.tupleCache = tupleCache;
    }

    public void setRefreshedBy(final String refreshedBy)
    {
        this.refreshedBy = refreshedBy;
    }

    /**
     * Each matched id stores its child and returns. The cast assumes the object was built for that
     * id, otherwise ClassCastException is thrown. Namespaces other than 28, and ids not listed,
     * reach ElementBase.addChild.
     */
    @Override // unnamed.ElementBase
    public void attachChild(final int childNamespaceId, final int childElementId, final ChildElement3 childObject)
    {
        switch (childNamespaceId)
        {
            case 28:
            {
                switch (childElementId)
                {
                    case 422:
                    {
                        setConnectionType((ItemListElement7) childObject);
                        return;
                    }
                    case 423:
                    {
                        setOlapType((CollectionElement) childObject);
                        return;
                    }
                    case 425:
                    {
                        setCacheRef((ExternalConnection) childObject);
                        return;
                    }
                    case 432:
                    {
                        setExtList((CountedEntries) childObject);
                        return;
                    }
                    case 434:
                    {
                        setSortState((SortState) childObject);
                        return;
                    }
                    case 680:
                    {
                        setTextFields((CountedListElement4) childObject);
                        return;
                    }
                    case 824:
                    {
                        setFieldRef((ChildListHandler2) childObject);
                        return;
                    }
                    case 1079:
                    {
                        setFieldsRef((CountedListElement6) childObject);
                        return;
                    }
                    case 1190:
                    {
                        setTupleCacheRef((MarkupElement165) childObject);
                        return;
                    }
                    case 1212:
                    {
                        setRowItems((CountedListElement5) childObject);
                        return;
                    }
                    case 1967:
                    {
                        setColItems((ChartDataNode) childObject);
                        return;
                    }
                }
            }
        }

        super.attachChild(childNamespaceId, childElementId, childObject);
    }

    public void setConnectionType(final ItemListElement7 connectionType)
    {
        this.connectionType = connectionType;
    }

    public void setOlapType(final CollectionElement olapType)
    {
        this.olapType = olapType;
    }

    public void setRowItems(final CountedListElement5 rowItems)
    {
        this.rowItems = rowItems;
    }

    public void setExtList(final CountedEntries extList)
    {
        this.extList = extList;
    }

    public void setCacheRef(final ExternalConnection cacheRef)
    {
        this.cacheRef = cacheRef;
    }

    public void setSortState(final SortState sortState)
    {
        this.sortState = sortState;
    }

    public void setTupleCacheRef(final MarkupElement165 tupleCacheRef)
    {
        this.tupleCacheRef = tupleCacheRef;
    }

    public void setMissingItemsLimit(final Long missingItemsLimit)
    {
        this.missingItemsLimit = missingItemsLimit;
    }

    public void setRecordCount(final Long recordCount)
    {
        this.recordCount = recordCount;
    }

    public void setCreatedVersion(final Short createdVersion)
    {
        this.createdVersion = createdVersion;
    }

    public void setMinRefreshableVersion(final Short minRefreshableVersion)
    {
        this.minRefreshableVersion = minRefreshableVersion;
    }

    public void setRefreshedVersion(final Short refreshedVersion)
    {
        this.refreshedVersion = refreshedVersion;
    }

    public void setRefreshedDateIso(final DateTimeValue refreshedDateIso)
    {
        this.refreshedDateIso = refreshedDateIso;
    }

    public void setRefreshedDate(final Double refreshedDate)
    {
        this.refreshedDate = refreshedDate;
    }

    public void setId(final String id)
    {
        this.id = id;
    }

    public void setFieldRef(final ChildListHandler2 fieldRef)
    {
        this.fieldRef = fieldRef;
    }

    public void setFieldsRef(final CountedListElement6 fieldsRef)
    {
        this.fieldsRef = fieldsRef;
    }

    public void setColItems(final ChartDataNode colItems)
    {
        this.colItems = colItems;
    }

    public void setTextFields(final CountedListElement4 textFields)
    {
        this.textFields = textFields;
    }

    @Override // unnamed.ElementBase
    public void startElement(final String namespace, final String localName, final String qualifiedName, final Attributes attributes)
    {
        // Boolean attributes go through BooleanParser.valueOf, versions through parseShortObject,
        // counts through getLong and refreshedDate through parseDoubleObject. How malformed text
        // is treated depends on those helpers.
        String backgroundQueryValue = attributes.getValue("backgroundQuery");
        if (backgroundQueryValue != null)
        {
            setBackgroundQuery(BooleanParser.valueOf(backgroundQueryValue));
        }

        String createdVersionValue = attributes.getValue("createdVersion");
        if (createdVersionValue != null)
        {
            setCreatedVersion(parseShortObject(createdVersionValue));
        }

        String enableRefreshValue = attributes.getValue("enableRefresh");
        if (enableRefreshValue != null)
        {
            setEnableRefresh(BooleanParser.valueOf(enableRefreshValue));
        }

        // id is the only attribute read by namespace URI and local name. An id attribute without
        // that namespace is therefore not picked up.
        String idValue = attributes.getValue("http://schemas.openxmlformats.org/officeDocument/2006/relationships", "id");
        if (idValue != null)
        {
            setId(idValue);
        }

        String invalidValue = attributes.getValue("invalid");
        if (invalidValue != null)
        {
            setInvalid(BooleanParser.valueOf(invalidValue));
        }

        String minRefreshableVersionValue = attributes.getValue("minRefreshableVersion");
        if (minRefreshableVersionValue != null)
        {
            setMinRefreshableVersion(parseShortObject(minRefreshableVersionValue));
        }

        String missingItemsLimitValue = attributes.getValue("missingItemsLimit");
        if (missingItemsLimitValue != null)
        {
            setMissingItemsLimit(getLong(missingItemsLimitValue));
        }

        String optimizeMemoryValue = attributes.getValue("optimizeMemory");
        if (optimizeMemoryValue != null)
        {
            setOptimizeMemory(BooleanParser.valueOf(optimizeMemoryValue));
        }

        String recordCountValue = attributes.getValue("recordCount");
        if (recordCountValue != null)
        {
            setRecordCount(getLong(recordCountValue));
        }

        String refreshedByValue = attributes.getValue("refreshedBy");
        if (refreshedByValue != null)
        {
            setRefreshedBy(refreshedByValue);
        }

        String refreshedDateValue = attributes.getValue("refreshedDate");
        if (refreshedDateValue != null)
        {
            setRefreshedDate(parseDoubleObject(refreshedDateValue));
        }

        String refreshedDateIsoValue = attributes.getValue("refreshedDateIso");
        // The ISO form is not parsed here. The raw text is wrapped in a DateTimeValue, and any
        // check of its format belongs to that constructor.
        if (refreshedDateIsoValue != null)
        {
            setRefreshedDateIso(new DateTimeValue(refreshedDateIsoValue));
        }

        String refreshedVersionValue = attributes.getValue("refreshedVersion");
        if (refreshedVersionValue != null)
        {
            setRefreshedVersion(parseShortObject(refreshedVersionValue));
        }

        String refreshOnLoadValue = attributes.getValue("refreshOnLoad");
        if (refreshOnLoadValue != null)
        {
            setRefreshOnLoad(BooleanParser.valueOf(refreshOnLoadValue));
        }

        String saveDataValue = attributes.getValue("saveData");
        if (saveDataValue != null)
        {
            setSaveData(BooleanParser.valueOf(saveDataValue));
        }

        String supportAdvancedDrillValue = attributes.getValue("supportAdvancedDrill");
        if (supportAdvancedDrillValue != null)
        {
            setSupportAdvancedDrill(BooleanParser.valueOf(supportAdvancedDrillValue));
        }

        String supportSubqueryValue = attributes.getValue("supportSubquery");
        if (supportSubqueryValue != null)
        {
            setSupportSubquery(BooleanParser.valueOf(supportSubqueryValue));
        }

        String upgradeOnRefreshValue = attributes.getValue("upgradeOnRefresh");
        if (upgradeOnRefreshValue != null)
        {
            setUpgradeOnRefresh(BooleanParser.valueOf(upgradeOnRefreshValue));
        }

        String tupleCacheValue = attributes.getValue("tupleCache");
        if (tupleCacheValue != null)
        {
            setTupleCache(BooleanParser.valueOf(tupleCacheValue));
        }

        // super.startElement is called last, after every recognised attribute has been stored.
        // Attributes not named above are not read by this method.
        super.startElement(namespace, localName, qualifiedName, attributes);
    }

    /**
     * Like the other setters, these store the value exactly as given, including null, with no
     * checks.
     */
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
