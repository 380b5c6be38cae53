/*
 * Gathers one element's style children into a list and copies its SelectedStyle, StyleName and URI
 * attributes into public fields. This happens before the base class handles the element start.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public class StyleReference extends ElementBase
{
  public List styles;
  
  public StyleReference(int paramInt1, int paramInt2)
  {
    super(paramInt1, paramInt2);
  }
  
  public String styleName;
  
  public void setStyleName(String paramString)
  {
    this.styleName = paramString;
  }
  
  @Override
  public void attachChild(int paramInt1, int paramInt2, ChildElement3 paramChildElement3)
  {
    switch (paramInt1)
    {
    case 10: 
      switch (paramInt2)
      {
      case 155: 
        addStyle((Container2)paramChildElement3);
        return;
      }
      break;
    }
    super.attachChild(paramInt1, paramInt2, paramChildElement3);
  }
  
  public void addStyle(Container2 paramContainer2)
  {
    // The list stays null until the first style arrives, so an element without styles leaves
    // `styles` null rather than empty.
    if (this.styles == null) {
      this.styles = new ArrayList();
    }
    this.styles.add(paramContainer2);
  }
  
  public String selectedStyle;
  
  public void setSelectedStyle(String paramString)
  {
    this.selectedStyle = paramString;
  }
  
  @Override
  public void startElement(String paramString1, String paramString2, String paramString3, Attributes paramAttributes)
  {
    // Each attribute is stored only when present. A missing attribute leaves its field as it was,
    // and the attribute names are matched exactly, including case.
    String str = paramAttributes.getValue("SelectedStyle");
    if (str != null) {
      setSelectedStyle(str);
    }
    str = paramAttributes.getValue("StyleName");
    if (str != null) {
      setStyleName(str);
    }
    str = paramAttributes.getValue("URI");
    if (str != null) {
      setUri(str);
    }
    super.startElement(paramString1, paramString2, paramString3, paramAttributes);
  }
  
  public String uri;
  
  public void setUri(String paramString)
  {
    this.uri = paramString;
  }
}
