/*
 * Parses the given package part as soon as the object is built. The constructor registers this
 * object for end events with code 1924 and then runs the parse. onEnd stores a matching element,
 * cast to ShapeNodeHandler, into context.book, and any other element only writes a debug log
 * entry.
 */
package unnamed;

public class ThemeParser2
    implements FileProcessor
{
  private WorkbookContext context;

  ThemeParser2(WorkbookContext context, PackagePart part)
      throws ParseException2
  {
    this.context = context;
    SaxContentHandler pxml = new SaxContentHandler(context.sink);
    pxml.addEndListener(this, 0, 1924);
    pxml.parse(part);
  }

  @Override
  public void onStart(SaxContentHandler pxml)
  {
    int at = pxml.getAncestor(0).offset;
    DebugLog2.logMessage(2, "ParseTheme: Unknown Element\n");
  }

  @Override
  public void onEnd(SaxContentHandler pxml)
  {
    ElementSlot ancestor = pxml.getAncestor(0);
    switch (ancestor.offset)
    {
      case 1924:
        this.context.book = ((ShapeNodeHandler)ancestor.element);
        break;
      default:
        DebugLog2.logMessage(2, "ParseTheme: Unknown Element\n");
    }
  }
}
