/*
 * XML element that reads four optional attributes (count, disablePrompts, xWindow and yWindow)
 * into boxed fields and collects child elements with id 632 under parent 28 into items. A field
 * stays null when its attribute or child is absent, so readers must treat null as not specified.
 * startElement sets the fields before passing the event on to the base class.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public class WindowSettingsElement extends XmlElement3
{

    public List                items;
    public Long                count;
    public Boolean             disablePrompts;
    public Long                xWindow;
    public Long                yWindow;
    
    public WindowSettingsElement(int parent, int id)
    {
        super(parent, id);
    }

    public void setXWindow(Long val)
    {
        this.xWindow = val;
    }
    
    public void setYWindow(Long val)
    {
        this.yWindow = val;
    }
    
    public void attachChild(int parent, int id, ChildElement3 child)
    {
        switch(parent)
        {
            case 28:
                switch(id)
                {
                    // The cast assumes every child with this id is a MarkupElement88; any other
                    // type throws ClassCastException.
                    case 632:
                        addItem((MarkupElement88)child);
                        return;
                }
                break;
        }
        
        super.attachChild(parent, id, child);
    }
    
    public void addItem(MarkupElement88 pair)
    {
        // The list is created on the first item, so items stays null, not empty, when there are no
        // children.
        if(items == null)
        {
            items = new ArrayList();
        }
        
        items.add(pair);
    }
    
    public void setCount(Long val)
    {
        count = val;
    }
    
    public void setDisablePrompts(Boolean val)
    {
        disablePrompts = val;
    }
    
    public void startElement( String nameSpaceURI, String locallName, String qName, Attributes atts )
    {
        // Each attribute is handled independently; a missing one leaves its field unchanged.
        String val = atts.getValue("count");
        
        if(val != null)
        {
            setCount(getLong(val));
        }
        
        val = atts.getValue("disablePrompts");
        
        if(val != null)
        {
            setDisablePrompts(BooleanParser.valueOf(val));
        }
        
        val = atts.getValue("xWindow");
        
        if(val != null)
        {
            setXWindow(getLong(val));
        }
        
        val = atts.getValue("yWindow");
        
        if(val != null)
        {
            setYWindow(getLong(val));
        }
        
        // Called last, so the base class sees the fields already populated.
        super.startElement(nameSpaceURI, locallName, qName, atts);
    }

}
