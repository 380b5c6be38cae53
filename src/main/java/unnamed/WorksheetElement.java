/*
 * Collects the parsed children of one element into typed fields. addChild routes each child by its
 * entity code to a setter or list, and createChild builds MessageRouter and Theme objects for two
 * namespace-1 codes before falling back to the superclass. Single-valued fields are replaced by a
 * later child with the same code, while entries and hyperlinks accumulate.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class WorksheetElement extends ElementBase {
  public List entries;
  public ValueElement36 titleStyle;
  public HeaderFooterElement headerFooter;
  public Theme legacyDrawing;
  public SingleChildRecord printOptions;
  public Theme legacyHf;
  public ListElement sheetOptions;
  public SingleChildRecord pageMargins;
  public List hyperlinks;
  public ThemedShapeHolder autoFilter;
  public Theme drawing;

  public WorksheetElement(final int namespace, final int elementType) {
    super(namespace, elementType);
  }

  @Override
  public void attachChild(final int action, final int entityType, final ChildElement3 baseMessage) {
    // Only action 1 is routed here; any other action, or an unlisted code, goes to
    // ElementBase.addChild. Each case casts to its expected type, so a child of another class
    // raises ClassCastException.
    if (action == 1) {
      switch (entityType) {
      case 1741: {
        this.setLegacyHf((Theme)baseMessage);
        return;
      }
      case 1197: {
        this.setLegacyDrawing((Theme)baseMessage);
        return;
      }
      case 292: {
        this.addEntry((LongValueElement2)baseMessage);
        return;
      }
      case 1655: {
        this.addHyperlink((MessageRouter)baseMessage);
        return;
      }
      case 617: {
        this.setHeaderFooter((HeaderFooterElement)baseMessage);
        return;
      }
      // Codes 758 and 987 both carry a SingleChildRecord but fill different fields, printOptions
      // and pageMargins.
      case 758: {
        this.setPrintOptions((SingleChildRecord)baseMessage);
        return;
      }
      case 824: {
        this.setSheetOptions((ListElement)baseMessage);
        return;
      }
      case 987: {
        this.setPageMargins((SingleChildRecord)baseMessage);
        return;
      }
      case 2001: {
        this.setAutoFilter((ThemedShapeHolder)baseMessage);
        return;
      }
      case 952: {
        this.setTitleStyle((ValueElement36)baseMessage);
        return;
      }
      case 2029: {
        this.setDrawing((Theme)baseMessage);
        return;
      }
      }
    }
    super.attachChild(action, entityType, baseMessage);
  }

  public void setSheetOptions(final ListElement sheetOptions) {
    this.sheetOptions = sheetOptions;
  }

  public void setHeaderFooter(final HeaderFooterElement headerFooter) {
    this.headerFooter = headerFooter;
  }

  public void addHyperlink(final MessageRouter hl) {
    // The list is created on the first hyperlink, so hyperlinks stays null for an element without
    // any.
    if (this.hyperlinks == null) {
      this.hyperlinks = new ArrayList();
    }
    this.hyperlinks.add(hl);
  }

  public void setPrintOptions(final SingleChildRecord printOptions) {
    this.printOptions = printOptions;
  }

  public void setAutoFilter(final ThemedShapeHolder autoFilter) {
    this.autoFilter = autoFilter;
  }

  public void setTitleStyle(final ValueElement36 titleStyle) {
    this.titleStyle = titleStyle;
  }

  @Override
  public ChildElement3 createChild(final int namespace, final int elementType) {
    // Builds the concrete types that addChild casts codes 1655 and 1197 to; other namespaces and
    // codes get whatever the superclass creates.
    if (namespace == 1) {
      switch (elementType) {
      case 1655: {
        return new MessageRouter(namespace, elementType);
      }
      case 1197: {
        return new Theme(namespace, elementType);
      }
      }
    }
    return super.createChild(namespace, elementType);
  }

  public void setPageMargins(final SingleChildRecord pageMargins) {
    this.pageMargins = pageMargins;
  }

  public void addEntry(final LongValueElement2 entry) {
    // Created lazily like hyperlinks; entries keeps insertion order.
    if (this.entries == null) {
      this.entries = new ArrayList();
    }
    this.entries.add(entry);
  }

  public void setDrawing(final Theme drawing) {
    this.drawing = drawing;
  }

  public void setLegacyDrawing(final Theme legacyDrawing) {
    this.legacyDrawing = legacyDrawing;
  }

  public void setLegacyHf(final Theme legacyHf) {
    this.legacyHf = legacyHf;
  }
}
