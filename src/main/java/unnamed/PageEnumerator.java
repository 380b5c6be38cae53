/*
 * Steps through added pages and answers property and decoder queries for the current one. addPage
 * restarts the walk at the first page, next advances it and counts pageNumber, and getProperty
 * reports that number, the page count or the current page's name.
 */
package unnamed;

import java.io.File;
import java.util.Iterator;
import java.util.Vector;

public class PageEnumerator extends BasePageSource {

  @Override
  public File resolveFile(String name) {
    return null;
  }

  @Override
  public PhotoDecoder decoderFor(String id) {
    // Relies on currentPage, which is set only once a page has been added.
    if (id.compareTo("PHOTO") == 0) {
      return currentPage.decoderFor("PHOTO");
    }
    return null;
  }

  private final Vector pages = new Vector();

  /**
   * Dropping the iterator and calling next makes the first page current again. next also
   * increments pageNumber, so it is reset to 1 afterwards; without that, a second addPage would
   * report page 2 while showing the first page.
   */
  public void addPage(Page page) {
    pages.add(page);
    pageIterator = null;
    // Restart iteration so that the first page is the current one
    next();
    pageNumber = 1;
  }

  @Override
  public String getProperty(String id) {
    String result = null;
    if (id.compareTo("PAGE_NUMBER") == 0) {
      result = Integer.toString(pageNumber);
    } else if (id.compareTo("PAGE_COUNT") == 0) {
      result = Integer.toString(pages.size());
    } else if (id.compareTo("NAME") == 0) {
      result = currentPage.getProperty("NAME");
    } else
      result = "";

    return result;
  }

  private Iterator pageIterator = null;
  private Page currentPage = null;
  private int pageNumber;

  @Override
  public boolean next() {
    boolean result = false;
    if (pageIterator == null) {
      pageIterator = pages.iterator();
    }

    if (pageIterator.hasNext()) {
      currentPage = ((Page) pageIterator.next());
      pageNumber++;
      result = true;
    }
    return result;
  }


}
