/*
 * Holds view-bar settings for one element: two WindowState values and three Boolean flags from
 * attributes, plus up to three single child elements. startElement converts each attribute with
 * WindowState.fromValue or BooleanParser.valueOf before calling the superclass. handleChild stores the
 * child for group 24 with token 824, 1556 or 1557 in its own field, and createChild builds a
 * SlideListElement for token 824; all other pairs go to ElementBase.
 */
package unnamed;

import org.xml.sax.Attributes;

public class ViewBarsElement extends ElementBase {
  public WindowState vertBarState;// attribute
public PageSetupElement5 vertBarElement;// <PageSetupElement5:1557>
/**
 * Boxed Booleans let null stand for an absent attribute rather than false.
 */
public Boolean snapVertSplitter;// attribute
public Boolean showOutlineIcons;// attribute
public Boolean preferSingleView;// attribute
public WindowState horzBarState;// attribute
public PageSetupElement5 horzBarElement;// <PageSetupElement5:1556>
public SlideListElement childElement;// <SlideListElement:824>
  /**
   * Passes both indexes to ElementBase; every field starts null.
   */
  public ViewBarsElement(int g,int k) {
    super(g,k);
  }// end constructor
  /**
   * Each accepted child overwrites its field, so if the same token arrives twice only the last
   * child is kept.
   */
  @Override
  public void attachChild(int g,int k,ChildElement3 child) {
    switch(g) {
      case 24:
        switch(k) {
          case 824:
            // The cast requires a SlideListElement; a child of another type with this pair throws
            // ClassCastException.
            setChildElement((SlideListElement)child);
            return;
          case 1556:
            setHorzBarElement((PageSetupElement5)child);
            return;
          case 1557:
            setVertBarElement((PageSetupElement5)child);
            return;
          default:
            break;
        }// end switch(k)
      default:
      break;
    }// end switch(g)
    // Reached for any group other than 24 and for tokens in group 24 outside the three listed.
    super.attachChild(g,k,child);
  }// end handleChild
  public void setHorzBarState(WindowState horzBarState) {
    this.horzBarState = horzBarState;
  }// end setHorzBarState
  public void setChildElement(SlideListElement childElement) {
    this.childElement = childElement;
  }// end setChildElement
  public void setHorzBarElement(PageSetupElement5 horzBarElement) {
    this.horzBarElement = horzBarElement;
  }// end setHorzBarElement
  @Override
  public ChildElement3 createChild(int g,int k) {
    switch(g) {
      case 24:
        switch(k) {
          case 824:
            return new SlideListElement(g,k);
          default:
            break;
        }// end switch(k)
      default:
      break;
    }// end switch(g)
    return super.createChild(g,k);
  }// end createChild
  public void setVertBarState(WindowState vertBarState) {
    this.vertBarState = vertBarState;
  }// end setVertBarState
  public void setVertBarElement(PageSetupElement5 vertBarElement) {
    this.vertBarElement = vertBarElement;
  }// end setVertBarElement
  public void setPreferSingleView(Boolean preferSingleView) {
    this.preferSingleView = preferSingleView;
  }// end setPreferSingleView
  public void setShowOutlineIcons(Boolean showOutlineIcons) {
    this.showOutlineIcons = showOutlineIcons;
  }// end setShowOutlineIcons
  public void setSnapVertSplitter(Boolean snapVertSplitter) {
    this.snapVertSplitter = snapVertSplitter;
  }// end setSnapVertSplitter
  @Override
  public void startElement(String uri,String localName,String qName,Attributes attributes) {
    // Attribute names are matched exactly by qualified name, so a differently cased name such as
    // horzbarstate is not found.
    String horzBarState = attributes.getValue("horzBarState");
    if(horzBarState !=null) {
      setHorzBarState(WindowState.fromValue(horzBarState));
    }// end if(horzBarState!=null)
    String preferSingleView = attributes.getValue("preferSingleView");
    if(preferSingleView !=null) {
      // The three Boolean attributes go through BooleanParser.valueOf, giving boxed values that fit
      // the nullable fields.
      setPreferSingleView(BooleanParser.valueOf(preferSingleView));
    }// end if(preferSingleView!=null)
    String showOutlineIcons = attributes.getValue("showOutlineIcons");
    if(showOutlineIcons !=null) {
      setShowOutlineIcons(BooleanParser.valueOf(showOutlineIcons));
    }// end if(showOutlineIcons!=null)
    String snapVertSplitter = attributes.getValue("snapVertSplitter");
    if(snapVertSplitter !=null) {
      setSnapVertSplitter(BooleanParser.valueOf(snapVertSplitter));
    }// end if(snapVertSplitter!=null)
    String vertBarState = attributes.getValue("vertBarState");
    if(vertBarState !=null) {
      setVertBarState(WindowState.fromValue(vertBarState));
    }// end if(vertBarState!=null)
    // Called after every attribute is stored.
    super.startElement(uri,localName,qName,attributes);
  }// end startElement
}// end class ViewBarsElement
