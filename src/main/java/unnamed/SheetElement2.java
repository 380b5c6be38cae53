/*
 * Gathers the parts of one worksheet as its child elements arrive during a SAX parse. attachChild
 * routes each child in namespace 28 by its numeric id to a typed field, casting it to that field's
 * type, while merge-cell entries collect in a list. createChild builds the cols child itself and
 * leaves every other id to the base class. The only attribute read is conformance, which is parsed
 * before the base class's startElement runs.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public class SheetElement2 extends XmlElement3
{
  public SheetElement2(int ns, int elementId)
  {
    super(ns, elementId);
  }
  public ItemContainer6 sheetPr;
  public CalcProperties dimension;
  public MarkupElement133 sheetFormatPr;
  public ShapeListRecord cols;
  public ItemListElement18 sheetData;
  public MarkupElement292 autoFilter;
  public WorkbookProtection extLst;
  /**
   * Null until the first merge-cell child (id 850) arrives; after that, entries keep their
   * document order.
   */
  public List mergeCells;
  public ProtectionInfo dataValidations;
  public void setCols(ShapeListRecord value)
  {
    this.cols = value;
  }
  public void setDimension(CalcProperties value)
  {
    this.dimension = value;
  }
  public void setDataValidations(ProtectionInfo value)
  {
    this.dataValidations = value;
  }
  public void setSheetFormatPr(MarkupElement133 value)
  {
    this.sheetFormatPr = value;
  }
  public void setExtLst(WorkbookProtection value)
  {
    this.extLst = value;
  }
  public void setAutoFilter(MarkupElement292 value)
  {
    this.autoFilter = value;
  }
  public MarkupElement290 sheetCalcPr;
  public void setSheetCalcPr(MarkupElement290 value)
  {
    this.sheetCalcPr = value;
  }
  public WorkbookProperties tableParts;
  public RefElement pageSetup;
  public MarkupElement287 printOptions;
  public ObjectDisplayNode drawing;
  public AppProperties printSetup;
  public void setPrintSetup(AppProperties value)
  {
    this.printSetup = value;
  }
  public void setHyperlinks(WebSettings2 value)
  {
    this.hyperlinks = value;
  }
  public void setLegacyDrawing(CollectionElement4 value)
  {
    this.legacyDrawing = value;
  }
  public void setTableParts(WorkbookProperties value)
  {
    this.tableParts = value;
  }
  public WebSettings2 hyperlinks;
  public void addMergeCell(RecoverySettingsElement cell)
  {
    if(mergeCells==null) mergeCells = new ArrayList();
    mergeCells.add(cell);
  }
  public void setSheetData(ItemListElement18 sheetData)
  {
    this.sheetData = sheetData;
  }
  public void setPrintOptions(MarkupElement287 value)
  {
    this.printOptions = value;
  }
  public void setDrawing(ObjectDisplayNode value)
  {
    this.drawing = value;
  }
  public void setSheetPr(ItemContainer6 sheetPr)
  {
    this.sheetPr = sheetPr;
  }
  public void setHeaderFooter(ListElement10 value)
  {
    this.headerFooter = value;
  }
  public ListElement10 headerFooter;
  public void setPageSetup(RefElement value)
  {
    this.pageSetup = value;
  }
  public void setPageMargins(CountElement value)
  {
    this.pageMargins = value;
  }
  public CountElement pageMargins;
  public CollectionElement4 legacyDrawing;
  /**
   * Stays null when the start tag has no conformance attribute.
   */
  public ConformanceClass conformance;
  public void setConformance(ConformanceClass conformance)
  {
    this.conformance = conformance;
  }
  @Override
  public void attachChild(int ns, int elementId, ChildElement3 child)
  {
    // Each setter overwrites, so if an id repeats, the last child wins, except 850, which appends.
    // A child whose class does not match the cast throws ClassCastException. Ids not listed here,
    // and any other namespace, fall through to the base class.
    if(ns==28)
      switch(elementId)
      {
        case 363 : setSheetPr((ItemContainer6)child); return;
        case 429 : setDimension((CalcProperties)child); return;
        case 597 : setSheetData((ItemListElement18)child); return;
        case 660 : setCols((ShapeListRecord)child); return;
        case 824 : setDrawing((ObjectDisplayNode)child); return;
        case 831 : setLegacyDrawing((CollectionElement4)child); return;
        case 850 : addMergeCell((RecoverySettingsElement)child); return;
        case 851 : setDataValidations((ProtectionInfo)child); return;
        case 852 : setPrintSetup((AppProperties)child); return;
        case 917 : setSheetFormatPr((MarkupElement133)child); return;
        case 1348 : setPageSetup((RefElement)child); return;
        case 1686 : setHeaderFooter((ListElement10)child); return;
        case 1429 : setPrintOptions((MarkupElement287)child); return;
        case 1737 : setSheetCalcPr((MarkupElement290)child); return;
        case 1739 : setAutoFilter((MarkupElement292)child); return;
        case 2054 : setPageMargins((CountElement)child); return;
        case 2055 : setHyperlinks((WebSettings2)child); return;
        case 2066 : setTableParts((WorkbookProperties)child); return;
        case 2067 : setExtLst((WorkbookProtection)child); return;
      }
    super.attachChild(ns, elementId, child);
  }
  @Override
  public ChildElement3 createChild(int ns, int id)
  {
    // Only id 660 is built here, as a ShapeListRecord, which is the type the cast for 660 in
    // attachChild expects; every other id uses the base factory.
    if(ns==28)
      switch(id)
      {
        case 660: return new ShapeListRecord(ns, id);
      }
    return super.createChild(ns, id);
  }
  @Override
  public void startElement(String uri, String localName, String qName, Attributes attrs)
  {
    {
      String value = attrs.getValue("conformance");
      // ConformanceClass.fromValue is only reached when the attribute exists, so an absent
      // attribute leaves the field untouched.
      if (value != null) setConformance(ConformanceClass.fromValue(value));
    }
    // Attribute parsing comes first, so the base startElement runs with conformance already set.
    super.startElement(uri, localName, qName, attrs);
  }
}
