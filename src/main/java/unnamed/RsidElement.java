/*
 * Models an element that carries four revision identifier attributes and a fixed set of typed
 * children, keeping each recognised child in its own field. The parser builds a child with
 * createChild and then attaches it with addChild, routing both by integer namespace and local-name
 * codes. Codes that match no case fall through to XmlElement3. Two local-name codes collect into
 * an ordered list instead of a single field, and startElement decodes the hex attributes before
 * passing control on to the base class.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

@SuppressWarnings("all")
public class RsidElement extends XmlElement3 {

  /**
   * These hold hex-decoded attribute bytes set by startElement, storing parseHexOrNull's result as
   * it is. Each stays null when its attribute is absent.
   */
  public byte[] rsidR = null;
  public byte[] rsidRPr = null;
  public byte[] rsidDel = null;
  public byte[] rsidSect = null;
  /**
   * These are single-valued child slots filled by addChild. A second child with the same code
   * replaces the first, so the last one wins.
   */
  public Frame markupRange = null;
  public EnumElement frameProps = null;
  public MainValElement tableProps = null;
  public ColumnLayoutElement fillStyle = null;
  public DocumentGrid borderSet = null;
  public StyleSettingsElement shadingProps = null;
  public TypedChildHost tabStops = null;
  public Frame headerRef = null;
  public Frame footerRef = null;
  public Frame footnoteRef = null;
  public BooleanElement2 endnoteRef = null;
  public PairedNumberElement frameSize = null;
  public ShapeAnchor2 textDirection = null;
  public ChapterNumberElement lineProps = null;
  public PageSizeElement pageSize = null;
  public PageMargins3 widthSpec = null;
  public SectionTypeElement docDefaults = null;
  public LineNumberType columnProps = null;
  public RelationshipElement6 columnsSpec = null;
  /** The header and footer references (TypeElement), in document order. */
  public List children = null;



  public RsidElement(final int namespaceURI, final int localName) {
    super(namespaceURI, localName);
  }

  public void setRsidR(final byte[] bs) {
    this.rsidR = bs;
  }

  public void setRsidRPr(final byte[] bs) {
    this.rsidRPr = bs;
  }

  public void setRsidDel(final byte[] bs) {
    this.rsidDel = bs;
  }

  public void setRsidSect(final byte[] bs) {
    this.rsidSect = bs;
  }

  public void setMarkupRange(final Frame markupRange) {
    this.markupRange = markupRange;
  }

  public void setFrameProps(final EnumElement frameProps) {
    this.frameProps = frameProps;
  }

  public void setTableProps(final MainValElement tableProps) {
    this.tableProps = tableProps;
  }

  public void setFillStyle(final ColumnLayoutElement fillStyle) {
    this.fillStyle = fillStyle;
  }

  public void setBorderSet(final DocumentGrid borderSet) {
    this.borderSet = borderSet;
  }

  public void setShadingProps(final StyleSettingsElement shadingProps) {
    this.shadingProps = shadingProps;
  }

  public void setTabStops(final TypedChildHost tabStops) {
    this.tabStops = tabStops;
  }

  public void setHeaderRef(final Frame headerRef) {
    this.headerRef = headerRef;
  }

  public void setFooterRef(final Frame footerRef) {
    this.footerRef = footerRef;
  }

  public void setFootnoteRef(final Frame footnoteRef) {
    this.footnoteRef = footnoteRef;
  }

  public void setEndnoteRef(final BooleanElement2 endnoteRef) {
    this.endnoteRef = endnoteRef;
  }

  public void setFrameSize(final PairedNumberElement frameSize) {
    this.frameSize = frameSize;
  }

  public void setTextDirection(final ShapeAnchor2 textDirection) {
    this.textDirection = textDirection;
  }

  public void setLineProps(final ChapterNumberElement lineProps) {
    this.lineProps = lineProps;
  }

  public void setPageSize(final PageSizeElement pageSize) {
    this.pageSize = pageSize;
  }

  public void setWidthSpec(final PageMargins3 widthSpec) {
    this.widthSpec = widthSpec;
  }

  public void setDocDefaults(final SectionTypeElement docDefaults) {
    this.docDefaults = docDefaults;
  }

  public void setColumnProps(final LineNumberType columnProps) {
    this.columnProps = columnProps;
  }

  public void setColumnsSpec(final RelationshipElement6 columnsSpec) {
    this.columnsSpec = columnsSpec;
  }

  /**
   * Creates the list on first use, so children stays null until a reference arrives. Entries keep
   * the order in which addChild received them.
   */
  public void addReference(final TypeElement reference) {
    if (this.children == null) {
      this.children = new ArrayList();
    }
    this.children.add(reference);
  }

  @Override
  public ChildElement3 createChild(final int namespaceURI, final int localName) {
    switch(namespaceURI) {
      case 35: switch(localName) {
        case 1980: return new SectionTypeElement(namespaceURI, localName);
      }
    }
    return super.createChild(namespaceURI, localName);
  }

  @Override
  public void addChild(final int namespaceURI, final int localName, final ChildElement3 obj) {
    // Each case casts obj to the type its setter expects, so a child of another type under that
    // code throws ClassCastException. Example: namespace 35 with local name 1408 stores obj as
    // pageSize. Local names 886 and 982 both append to children through addReference rather than
    // filling a field.
    switch(namespaceURI) {
      case 35 : switch(localName) {
        case 333: setMarkupRange((Frame) obj); return;
        case 525: setFillStyle((ColumnLayoutElement) obj); return;
        case 733: setBorderSet((DocumentGrid) obj); return;
        case 801: setShadingProps((StyleSettingsElement) obj); return;
        case 889: setTabStops((TypedChildHost) obj); return;
        case 896: setHeaderRef((Frame) obj); return;
        case 1137: setColumnProps((LineNumberType) obj); return;
        case 1271: setFooterRef((Frame) obj); return;
        case 1387: setFrameSize((PairedNumberElement) obj); return;
        case 1404: setTextDirection((ShapeAnchor2) obj); return;
        case 1405: setWidthSpec(( PageMargins3) obj); return;
        case 1407: setLineProps(( ChapterNumberElement) obj); return;
        case 1408: setPageSize(( PageSizeElement) obj); return;
        case 1469: setColumnsSpec((RelationshipElement6) obj); return;
        case 1594: setFootnoteRef((Frame) obj); return;
        case 1914: setTableProps((MainValElement) obj); return;
        case 1938: setEndnoteRef((BooleanElement2) obj); return;
        case 1980: setDocDefaults((SectionTypeElement) obj); return;
        case 886: case 982: addReference((TypeElement) obj); return;
        case 2018: setFrameProps((EnumElement) obj); return;
      }
    }
    // Reached for any namespace other than 35 and for unlisted local names. The child is then
    // stored in none of this class's fields.
    super.addChild(namespaceURI, localName, obj);
  }

  @Override
  public void startElement(final String namespaceUri, final String localName, final String name, final Attributes attributes) {
    String buff;
    // The attributes are read in the order rsidDel, rsidR, rsidRPr, rsidSect, and all of them
    // before super.startElement. An absent attribute leaves any earlier value in place rather than
    // clearing it.
    buff = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "rsidDel");
    if ( buff != null ) { setRsidDel(parseHexOrNull(buff)); }
    buff = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "rsidR");
    if ( buff != null ) { setRsidR(parseHexOrNull(buff)); }
    buff = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "rsidRPr");
    if ( buff != null ) { setRsidRPr(parseHexOrNull(buff)); }
    buff = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "rsidSect");
    if ( buff != null ) { setRsidSect(parseHexOrNull(buff)); }
    super.startElement(namespaceUri, localName, name, attributes);
  }
}
