/*
 * Collects the children of a body container. createChild builds the TableParts2 object for group 1
 * with code 1655 and defers every other pair to ElementBase. handleChild then sorts group 1
 * children by code: two kinds are appended to lazily created lists, and three kinds each fill a
 * single field.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class BodyContainerElement extends ElementBase {
  /**
   * Stays null until the first entry is added.
   */
  public List entries;
  
  public ChildList properties;
  
  public FallbackElement27 shape;
  
  public List runs;
  
  public Theme extra;
  
  public BodyContainerElement(int paramInt1, int paramInt2) {
    super(paramInt1, paramInt2);
  }
  
  public void attachChild(int paramInt1, int paramInt2, ChildElement3 paramChildElement) {
    if (paramInt1 == 1) {
      switch (paramInt2) {
        case 1655:
          // The cast holds for children built by createChild below for this same pair.
          addRun((TableParts2)paramChildElement);
          return;
        case 292:
          addEntry((LongValueElement2)paramChildElement);
          return;
        case 306:
          // Single-valued children replace any earlier child with the same code.
          setShape((FallbackElement27)paramChildElement);
          return;
        case 824:
          setProperties((ChildList)paramChildElement);
          return;
        case 2063:
          setExtra((Theme)paramChildElement);
          return;
      } 
    } 
    super.attachChild(paramInt1, paramInt2, paramChildElement);
  }
  
  public void setProperties(ChildList paramColorSchemeElement) {
    this.properties = paramColorSchemeElement;
  }
  
  public void setShape(FallbackElement27 paramDataDefinitionSetElement) {
    this.shape = paramDataDefinitionSetElement;
  }
  
  public void addRun(TableParts2 paramPivotDefinitionElement) {
    if (this.runs == null)
      this.runs = new ArrayList(); 
    this.runs.add(paramPivotDefinitionElement);
  }
  
  /**
   * Only group 1 with code 1655 is built here, so the cast in handleChild stays valid.
   */
  public ChildElement3 createChild(int paramInt1, int paramInt2) {
    switch (paramInt1) {
      case 1:
        switch (paramInt2) {
          case 1655:
            return new TableParts2(paramInt1, paramInt2);
        } 
        break;
    } 
    return super.createChild(paramInt1, paramInt2);
  }
  
  public void addEntry(LongValueElement2 paramExtensionElement) {
    if (this.entries == null)
      this.entries = new ArrayList(); 
    this.entries.add(paramExtensionElement);
  }
  
  public void setExtra(Theme paramFormatElement) {
    this.extra = paramFormatElement;
  }
}
