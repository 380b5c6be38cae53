package unnamed;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;

public class ItemWriter {
  
  private final List  items;

  /**
   * @param items
   *            A list of items to be written.
   */
  ItemWriter(List items)
  {
    this.items = items;
  }

  /**
   * Writes all of the items in the list to an element writer.
   * 
   * @param out
   *            An element writer.
   * 
   */
  public void writeItems(ElementWriter out) throws IOException
  {
    // Iterate through each of the items.
    for (Iterator i = items.iterator(); i.hasNext();) {
      TextSegment item = (TextSegment) i.next();
      // While the item has items that haven't been written...
      while (item.hasRemaining()) {
        // Advance to the next item to write.
        item.step(false, false);
        // Write the item to the stream.
        out.write(item);
      }
      // Reset the item for next run.
      item.reset();
    }
  }

}
