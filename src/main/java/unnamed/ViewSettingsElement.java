/*
 * Parses one XML view-settings node. startElement reads the lastView and showComments attributes,
 * createChild builds the ListItemHolder child itself, and attachChild stores each recognised
 * namespace-24 child in its public field. Ids not handled here go to XmlElement3 at each step.
 * Fields that no child or attribute matches stay null.
 */
package unnamed;

import org.xml.sax.Attributes;

public class ViewSettingsElement extends XmlElement3 {

  public ViewSettingsElement(final int namespace, final int local) {
    super(namespace, local);
  }

  public ExtentElement viewOptions;

  public ViewProperties sheet;

  public ShapeContainerNode pageSetup;

  public ShapeLayoutElement printRange;

  public ShapeElement13 margins;

  public FormatHolder sectionData;

  public DisplayOptions colorSettings;

  public LastViewType lastView;

  /**
   * Stays null when the showComments attribute is absent; only startElement sets it, as it does
   * lastView.
   */
  public Boolean showComments;

  public ListItemHolder listItemHolder;

  /**
   * Each listed id returns right after its setter, so XmlElement3 never sees these children, and a
   * later child with the same id replaces the earlier one. The casts are unchecked, so an element
   * of another class under these ids throws ClassCastException.
   */
  @Override
  public void attachChild(final int namespace, final int local, final ChildElement3 element) {
    if(namespace == 24) {
      switch(local) {
        case 942: {
          setViewOptions((ExtentElement) element);
          return;
        }
        case 1287: {
          setSheet((ViewProperties) element);
          return;
        }
        case 1295: {
          setPageSetup((ShapeContainerNode) element);
          return;
        }
        case 1296: {
          setPrintRange((ShapeLayoutElement) element);
          return;
        }
        case 1363: {
          setMargins((ShapeElement13) element);
          return;
        }
        case 1733: {
          setSectionData((FormatHolder) element);
          return;
        }
        case 1752: {
          setColorSettings((DisplayOptions) element);
          return;
        }
        // 824 is the id that createChild builds locally as a ListItemHolder, which matches this
        // cast.
        case 824: {
          setListItemHolder((ListItemHolder) element);
          return;
        }
      }
    }
    super.attachChild(namespace, local, element);
  }

  public void setPageSetup(final ShapeContainerNode pageSetup) {
    this.pageSetup = pageSetup;
  }

  public void setSheet(final ViewProperties element) {
    this.sheet = element;
  }

  public void setPrintRange(final ShapeLayoutElement printRange) {
    this.printRange = printRange;
  }

  public void setLastView(final LastViewType lastView) {
    this.lastView = lastView;
  }

  public void setColorSettings(final DisplayOptions colorSettings) {
    this.colorSettings = colorSettings;
  }

  public void setSectionData(final FormatHolder sectionData) {
    this.sectionData = sectionData;
  }

  public void setListItemHolder(final ListItemHolder listItemHolder) {
    this.listItemHolder = listItemHolder;
  }

  public void setMargins(final ShapeElement13 margins) {
    this.margins = margins;
  }

  @Override
  public ChildElement3 createChild(final int namespace, final int local) {
    // Only 824 is built here; every other id, including those that attachChild stores, is created
    // by XmlElement3.
    if(namespace == 24) {
      switch(local) {
        case 824: {
          return new ListItemHolder(namespace, local);
        }
      }
    }
    return super.createChild(namespace, local);
  }

  public void setViewOptions(final ExtentElement viewOptions) {
    this.viewOptions = viewOptions;
  }

  public void setShowComments(final Boolean showComments) {
    this.showComments = showComments;
  }

  @Override
  public void startElement(final String uri, final String localName, final String name, final Attributes atts) {
    // Each attribute is parsed only when present, so an absent attribute leaves the field's
    // earlier value untouched; super.startElement runs after both fields are set.
    String lastViewValue = atts.getValue("lastView");
    if(lastViewValue != null)
      setLastView(LastViewType.parse(lastViewValue));

    String showCommentsValue = atts.getValue("showComments");
    if(showCommentsValue != null)
      setShowComments(BooleanParser.valueOf(showCommentsValue));

    super.startElement(uri, localName, name, atts);
  }
}
