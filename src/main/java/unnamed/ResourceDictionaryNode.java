/*
 * Holds a parsed XML element with five optional child slots. bindChild fills each slot from a
 * child bound under id 24 at that slot's own index, cast to the slot's type, and passes any other
 * id or index to the superclass.
 */
package unnamed;

public class ResourceDictionaryNode extends XmlElement3 {
  public EncodingElement encodingEntry;
  public ChartPartsElement2 imageEntry;
  public ModElement numberEntry;
  public WorksheetElement2 xrefEntry;
  public ThemeColorsElement fontEntry;

  public ResourceDictionaryNode(int id, int index) {
    super(id, index);
  }

  /**
   * Each setter overwrites its field, so a later child at the same index replaces the earlier one.
   * A child of the wrong type at a matched index fails the cast.
   */
  @Override
  public void bindChild(int id, int index, ChildElement3 element) {
    switch (id) {
    case 24:
      switch (index) {
      case 416:
        setXrefEntry((WorksheetElement2)element);
        return;

      case 986:
        setEncodingEntry((EncodingElement)element);
        return;

      case 1293:
        setImageEntry((ChartPartsElement2)element);
        return;

      case 824:
        setNumberEntry((ModElement)element);
        return;

      case 493:
        setFontEntry((ThemeColorsElement)element);
        return;
      }
    }
    super.bindChild(id, index, element);
  }

  public void setFontEntry(ThemeColorsElement fontEntry) {
    this.fontEntry = fontEntry;
  }

  public void setNumberEntry(ModElement numberEntry) {
    this.numberEntry = numberEntry;
  }

  public void setXrefEntry(WorksheetElement2 xrefEntry) {
    this.xrefEntry = xrefEntry;
  }

  public void setEncodingEntry(EncodingElement encodingEntry) {
    this.encodingEntry = encodingEntry;
  }

  public void setImageEntry(ChartPartsElement2 imageEntry) {
    this.imageEntry = imageEntry;
  }

}
