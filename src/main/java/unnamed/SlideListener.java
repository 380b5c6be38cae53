package unnamed;

import java.util.List;

/**
 * Parses presentation properties, records the slide size and parses each listed slide with its
 * layout, master and theme.
 */
public class SlideListener implements FileProcessor
{
  PlaceholderResolver styleHelper;
  private DocumentContext resources;
  private PresentationOpener context;
  private PackagePart relTable;
  private int slideIndex = 1;

  private PackagePart slideRel;
  private PackagePart layoutRel;
  private PackagePart masterRel;
  private PackagePart themeRel;
  private PackagePart themeOverrideRel;
  static ChartPartsElement2 defaultStyles;

  @Override
  public void onStart(SaxContentHandler handler)
  {
    int offset = handler.getAncestor(0).offset;

    DebugLog2.logMessage(2, "MainListener: Unknown Element\n");
  }

  public SlideListener(DiagramDescriptor descriptor, PresentationOpener context, PackagePart relTable, DocumentContext resources)
    throws ParseException2
  {
    this.context = context;
    this.relTable = relTable;
    this.resources = resources;
    SaxContentHandler handler = new SaxContentHandler(descriptor);
    handler.enableLenient();
    // Only the end of element 1458 in namespace 24 triggers onEnd.
    handler.addEndListener(this, 24, 1458);

    handler.parse(relTable);
  }

  public SlideListener()
  {
  }

  @Override
  public void onEnd(SaxContentHandler handler) throws ParseException2
  {
    ElementSlot slot = handler.getAncestor(0);

    switch (slot.offset) {
    case 1458:
      PresentationProperties properties = (PresentationProperties)slot.element;
      int width = properties.slideSize.cx;
      int height = properties.slideSize.cy;

      // Integer division by 635, so a width of 9144000 becomes 14400 and any remainder is dropped.
      int scaledWidth = width / 635;
      int scaledHeight = height / 635;

      Dimensions2 dimensions = new Dimensions2(scaledWidth, scaledHeight, 0);

      this.context.mediaPart = dimensions;

      if (properties.defaultTextStyle != null) {
        // Static field, so the last parsed presentation's default styles are shared by all
        // instances.
        defaultStyles = properties.defaultTextStyle;

        this.styleHelper = new PlaceholderResolver(defaultStyles, null);
      }

      if (properties.slideIdList != null) {
        for (SlideIdEntry slide : (List<SlideIdEntry>)properties.slideIdList.items) {
          int slideId = (int)slide.id;

          DebugLog2.log(2, "$$Slide ID: %d relId=" + slide.relationshipId + "\n", slideId);

          IdentifiedItem slideItem = new IdentifiedItem(slide.relationshipId);
          // Each slide must have a layout, the layout a master and the master a theme, or the next
          // lookup dereferences null.
          this.slideRel = this.relTable.getRelatedPart(slideItem);

          this.layoutRel = this.slideRel.getRelatedPartByType("http://schemas.openxmlformats.org/officeDocument/2006/relationships/slideLayout");

          this.masterRel = this.layoutRel.getRelatedPartByType("http://schemas.openxmlformats.org/officeDocument/2006/relationships/slideMaster");

          this.themeRel = this.masterRel.getRelatedPartByType("http://schemas.openxmlformats.org/officeDocument/2006/relationships/theme");

          this.themeOverrideRel = this.slideRel.getRelatedPartByType("http://schemas.openxmlformats.org/officeDocument/2006/relationships/themeOverride");

          new ThemeParser(this.context, this.themeRel, this.themeOverrideRel);

          new SlideParser(this.context, this.slideRel, this.resources, this.slideIndex, this.layoutRel, this.masterRel, this.themeRel);

          // Slide numbering starts at 1 and follows slideIdList order.
          this.slideIndex += 1;
        }
      }
      break;
    default:
      break;
    }
  }
}
