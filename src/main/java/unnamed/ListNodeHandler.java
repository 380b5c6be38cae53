/*
 * Collects child elements with local name 580 in namespace 0 into a list. Other children go to the
 * superclass.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects the child elements with id 580 in namespace 0.
 */
public class ListNodeHandler extends XmlElement3 {
  /**
   * Stays null until the first matching child arrives, so readers must allow for null.
   */
  public List children;

  public ListNodeHandler(int ns_uri, int localname) {
    super(ns_uri, localname);
  }

  public void addChild(StyleElement6 handler) {
    if (children == null) {
      children = new ArrayList();
    }
    children.add(handler);
  }

  @Override
  public void attachChild(int nsUri, int localName, ChildElement3 child) {
    if (nsUri == 0) {
      switch (localName) {
        case 580:
          // The child must be a StyleElement6, or this cast throws ClassCastException.
          addChild((StyleElement6) child);
          return;
      }
    }
    super.attachChild(nsUri, localName, child);
  }
}
