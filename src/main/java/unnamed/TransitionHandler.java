/*
 * Holds an element's filter, prLst and transition attributes and two child objects. attachChild
 * captures children only under parent 24: child 406 becomes pageSetup and child 1471 becomes
 * filter. Parent 0 and every other parent or id go to the superclass.
 */
package unnamed;

import org.xml.sax.Attributes;

public class TransitionHandler
    extends XmlElement3 {
  public TransitionKind transition;
  public DataTransformElement pageSetup;
  public DrawingElementReader filter;
  public String filterName;
  public String prLst;

  public TransitionHandler(int parent, int id) {
    super(parent, id);
  }

  @Override
  public void attachChild(int parent, int child, ChildElement3 object) {
    switch (parent) {
      default:
        // Parent 0 breaks out and reaches the same superclass call below, so this branch is the
        // only place a child is kept.
        if (parent == 24 && child == 406) {
          setPageSetup( (DataTransformElement) object);
          return;
        }
        else if (parent == 24 && child == 1471) {
          setFilter( (DrawingElementReader) object);
          return;
        }
        else {
          super.attachChild(parent, child, object);
          return;
        }
      case 0:
        break;
    }
    super.attachChild(parent, child, object);
  }

  public void setTransition(TransitionKind transition) {
    this.transition = transition;
  }

  public void setPageSetup(DataTransformElement pageSetup) {
    this.pageSetup = pageSetup;
  }

  public void setFilter(DrawingElementReader filter) {
    this.filter = filter;
  }

  @Override
  public void startElement(String namespaceIRI, String validName, String elementName,
                           Attributes attributes) {
    // The filter attribute is kept as a plain string in filterName, separate from the filter child
    // object set in attachChild.
    String filter = attributes.getValue("filter");
    if (filter != null) {
      setFilterName(filter);
    }
    String prLst = attributes.getValue("prLst");
    if (prLst != null) {
      setPrLst(prLst);
    }
    // transition is mapped through TransitionKind.fromValue, while filter and prLst stay raw
    // strings; a missing attribute leaves its field unchanged.
    String transition = attributes.getValue("transition");
    if (transition != null) {
      setTransition(TransitionKind.fromValue(transition));
    }
    super.startElement(namespaceIRI, validName, elementName, attributes);
  }

  public void setFilterName(String filterName) {
    this.filterName = filterName;
  }

  public void setPrLst(String prLst) {
    this.prLst = prLst;
  }
}
