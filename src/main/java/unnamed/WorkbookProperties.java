/*
 * Captures workbook-level settings from the attributes of one element as it starts. startElement
 * looks up each attribute by name, converts it and stores it through the matching setter, then
 * hands the element to ElementBase. The flags go through BooleanParser, the theme version through
 * getLong, and showObjects and updateLinks through their enums' fromValue. codeName is kept as
 * text. Children get no special handling here.
 */
package unnamed;

import org.xml.sax.Attributes;

/**
 * Workbook property settings
 */
public class WorkbookProperties extends ElementBase {
  /**
   * Fields are boxed so that null can mean the attribute was absent, as distinct from an explicit
   * false or a number. startElement assigns a field only when its attribute is present.
   */
  public Boolean allowRefreshQuery;
  public Boolean autoCompressPictures;
  public Boolean backupFile;
  public Boolean checkCompatibility;
  /**
   * The one setting stored exactly as the attribute text, with no conversion.
   */
  public String codeName;
  public Boolean date1904;
  public Boolean dateCompatibility;
  /**
   * The only numeric setting, filled through getLong rather than BooleanParser.
   */
  public Long defaultThemeVersion;
  public Boolean filterPrivacy;
  public Boolean hidePivotFieldList;
  public Boolean promptedSolutions;
  public Boolean publishItems;
  public Boolean refreshAllConnections;
  public Boolean saveExternalLinkValues;
  public Boolean showBorderUnselectedTables;
  public Boolean showInkAnnotation;
  /**
   * Enum-valued settings, converted from the attribute text by the enum's fromValue.
   */
  public ShowObjectsMode showObjects;
  public Boolean showPivotChartFilter;
  public RefreshMode updateLinks;

  /**
   * All fields start null and are filled only by startElement or the setters.
   */
  public WorkbookProperties(int protocolId, int typeId) {
    super(protocolId, typeId);
  }

  /**
   * The setters store values as given, including null, so a setting can also be cleared through
   * them.
   */
  public void setAllowRefreshQuery(Boolean allowRefreshQuery) {
    this.allowRefreshQuery = allowRefreshQuery;
  }

  public void setBackupFile(Boolean backupFile) {
    this.backupFile = backupFile;
  }

  public void setCheckCompatibility(Boolean checkCompatibility) {
    this.checkCompatibility = checkCompatibility;
  }

  public void setDate1904(Boolean date1904) {
    this.date1904 = date1904;
  }

  public void setAutoCompressPictures(Boolean autoCompressPictures) {
    this.autoCompressPictures = autoCompressPictures;
  }

  public void setDateCompatibility(Boolean dateCompatibility) {
    this.dateCompatibility = dateCompatibility;
  }

  public void setFilterPrivacy(Boolean filterPrivacy) {
    this.filterPrivacy = filterPrivacy;
  }

  public void setHidePivotFieldList(Boolean hidePivotFieldList) {
    this.hidePivotFieldList = hidePivotFieldList;
  }

  public void setPromptedSolutions(Boolean promptedSolutions) {
    this.promptedSolutions = promptedSolutions;
  }

  public void setPublishItems(Boolean publishItems) {
    this.publishItems = publishItems;
  }

  public void setRefreshAllConnections(Boolean refreshAllConnections) {
    this.refreshAllConnections = refreshAllConnections;
  }

  public void setSaveExternalLinkValues(Boolean saveExternalLinkValues) {
    this.saveExternalLinkValues = saveExternalLinkValues;
  }

  public void setShowBorderUnselectedTables(Boolean showBorderUnselectedTables) {
    this.showBorderUnselectedTables = showBorderUnselectedTables;
  }

  public void setShowInkAnnotation(Boolean showInkAnnotation) {
    this.showInkAnnotation = showInkAnnotation;
  }

  public void setShowPivotChartFilter(Boolean showPivotChartFilter) {
    this.showPivotChartFilter = showPivotChartFilter;
  }

  /**
   * Adds no routing of its own: every child goes to ElementBase.
   */
  @Override
  public void attachChild(int protocolId, int typeId, ChildElement3 element) {
    super.attachChild(protocolId, typeId, element);
  }

  public void setShowObjects(ShowObjectsMode showObjects) {
    this.showObjects = showObjects;
  }

  public void setUpdateLinks(RefreshMode updateLinks) {
    this.updateLinks = updateLinks;
  }

  public void setDefaultThemeVersion(Long defaultThemeVersion) {
    this.defaultThemeVersion = defaultThemeVersion;
  }

  public void setCodeName(String codeName) {
    this.codeName = codeName;
  }

  /**
   * Each attribute is handled on its own. A missing one leaves its field as it was and does not
   * affect the others.
   */
  @Override
  public void startElement(String uri, String localName, String qname, Attributes attrs) {
    // getValue(String) is the SAX lookup by qualified name, unlike the namespace-URI lookup that
    // CustomXmlMarker uses for displacedByCustomXml.
    String allowRefreshQuery_str = attrs.getValue("allowRefreshQuery");
    if (allowRefreshQuery_str != null)
    {
      // The same BooleanParser.valueOf conversion serves all fifteen flag attributes below.
      setAllowRefreshQuery(BooleanParser.valueOf(allowRefreshQuery_str));
    }
    String autoCompressPictures_str = attrs.getValue("autoCompressPictures");
    if (autoCompressPictures_str != null)
    {
      setAutoCompressPictures(BooleanParser.valueOf(autoCompressPictures_str));
    }
    String backupFile_str = attrs.getValue("backupFile");
    if (backupFile_str != null)
    {
      setBackupFile(BooleanParser.valueOf(backupFile_str));
    }
    String checkCompatibility_str = attrs.getValue("checkCompatibility");
    if (checkCompatibility_str != null)
    {
      setCheckCompatibility(BooleanParser.valueOf(checkCompatibility_str));
    }
    String codeName_str = attrs.getValue("codeName");
    if (codeName_str != null)
    {
      // codeName is the only attribute stored without passing through a converter.
      setCodeName(codeName_str);
    }
    String date1904_str = attrs.getValue("date1904");
    if (date1904_str != null)
    {
      setDate1904(BooleanParser.valueOf(date1904_str));
    }
    String dateCompatibility_str = attrs.getValue("dateCompatibility");
    if (dateCompatibility_str != null)
    {
      setDateCompatibility(BooleanParser.valueOf(dateCompatibility_str));
    }
    String defaultThemeVersion_str = attrs.getValue("defaultThemeVersion");
    if (defaultThemeVersion_str != null)
    {
      // Converted with ElementBase's getLong, the same helper ShapeGeometry uses for its sizes.
      setDefaultThemeVersion(getLong(defaultThemeVersion_str));
    }
    String filterPrivacy_str = attrs.getValue("filterPrivacy");
    if (filterPrivacy_str != null)
    {
      setFilterPrivacy(BooleanParser.valueOf(filterPrivacy_str));
    }
    String hidePivotFieldList_str = attrs.getValue("hidePivotFieldList");
    if (hidePivotFieldList_str != null)
    {
      setHidePivotFieldList(BooleanParser.valueOf(hidePivotFieldList_str));
    }
    String promptedSolutions_str = attrs.getValue("promptedSolutions");
    if (promptedSolutions_str != null)
    {
      setPromptedSolutions(BooleanParser.valueOf(promptedSolutions_str));
    }
    String publishItems_str = attrs.getValue("publishItems");
    if (publishItems_str != null)
    {
      setPublishItems(BooleanParser.valueOf(publishItems_str));
    }
    String refreshAllConnections_str = attrs.getValue("refreshAllConnections");
    if (refreshAllConnections_str != null)
    {
      setRefreshAllConnections(BooleanParser.valueOf(refreshAllConnections_str));
    }
    String saveExternalLinkValues_str = attrs.getValue("saveExternalLinkValues");
    if (saveExternalLinkValues_str != null)
    {
      setSaveExternalLinkValues(BooleanParser.valueOf(saveExternalLinkValues_str));
    }
    String showBorderUnselectedTables_str = attrs.getValue("showBorderUnselectedTables");
    if (showBorderUnselectedTables_str != null)
    {
      setShowBorderUnselectedTables(BooleanParser.valueOf(showBorderUnselectedTables_str));
    }
    String showInkAnnotation_str = attrs.getValue("showInkAnnotation");
    if (showInkAnnotation_str != null)
    {
      setShowInkAnnotation(BooleanParser.valueOf(showInkAnnotation_str));
    }
    String showObjects_str = attrs.getValue("showObjects");
    if (showObjects_str != null)
    {
      // ShowObjectsMode.fromValue maps the attribute text to an enum constant.
      setShowObjects(ShowObjectsMode.fromValue(showObjects_str));
    }
    String showPivotChartFilter_str = attrs.getValue("showPivotChartFilter");
    if (showPivotChartFilter_str != null)
    {
      setShowPivotChartFilter(BooleanParser.valueOf(showPivotChartFilter_str));
    }
    String updateLinks_str = attrs.getValue("updateLinks");
    if (updateLinks_str != null)
    {
      // RefreshMode.fromValue maps the attribute text to an enum constant for updateLinks.
      setUpdateLinks(RefreshMode.fromValue(updateLinks_str));
    }
    // The base handler runs only after every attribute here has been stored.
    super.startElement(uri, localName, qname, attrs);
  }

}
