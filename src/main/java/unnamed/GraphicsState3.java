/*
 * Holds drawing state for one Painter: text settings, two 32-entry int stacks, and path, clip and
 * font state objects. The copying constructor takes only the path state from source. Stacks, clip
 * and font state start fresh, and the text fields keep Java defaults.
 */
package unnamed;

class GraphicsState3
{
  LayoutBlock fontCache;
  int indent, spacing, leading, tabStop;
  boolean underlined;
  boolean bold;
  int style;
  boolean italic;
  final Painter owner;
  int stackA[], stackB[];
  PathState pathState;
  TableLayout clipState;
  FontState fontState;

  GraphicsState3(Painter owner)
  {
    this.owner = owner;
    stackA = new int[32];
    stackB = new int[32];
    pathState = new PathState();
    clipState = new TableLayout();
    fontState = new FontState(owner);
  }

  GraphicsState3(Painter owner, GraphicsState3 source)
  {
    super();
    this.owner = owner;
    stackA = new int[32];
    stackB = new int[32];
    pathState = new PathState(source.pathState);
    this.pathState = new PathState(source.pathState);
    clipState = new TableLayout();
    fontState = new FontState(owner);
  }
}
