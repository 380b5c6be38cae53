/*
 * Captures a result element's attributes and children. startElement parses five attributes into
 * typed fields, then passes the event on to the parent. attachChild takes namespace 28 children,
 * storing local name 1749 as the single rank filter and appending local name 1954 to the item
 * list. Both codes carry ItemsElement objects, so only the code decides which field a child lands
 * in.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public class QueryResultElement extends XmlElement3 {
    public Boolean queryFailed;
    public String definitionText;
    /**
     * This field is a primitive, so an absent maxRank attribute reads as 0 and cannot be told
     * apart from an explicit zero, unlike the boxed fields, which stay null.
     */
    public int maxRank;
    public ItemsElement rankFilter;
    public SortOrder sortType;
    public List items;
    public Long count;
    
    public QueryResultElement(int nsuri, int localName) {
        super(nsuri, localName);
    }
    
    @Override
    public void attachChild(int nsuri, int localName, ChildElement3 obj) {
        switch(nsuri) {
            case 28:
                switch(localName) {
                    case 1749:
                        setRankFilter((ItemsElement)obj);                      
                        return;
                    case 1954:
                        addItem((ItemsElement)obj);
                        return;
                }
                break;
        }
        
        super.attachChild(nsuri, localName, obj);
    }
    
    public void addItem(ItemsElement item) {
        if(items == null) {
            items = new ArrayList();
        }
        items.add(item);
    }
    
    public void setCount(Long count) {
        this.count = count;
    }
    
    public void setSortType(SortOrder sortType) {
        this.sortType = sortType;
    }
    
    public void setRankFilter(ItemsElement rankFilter) {
        this.rankFilter = rankFilter;
    }
    
    public void setMaxRank(int maxRank) {
        this.maxRank = maxRank;
    }
    
    public void setDefinitionText(String definitionText) {
        this.definitionText = definitionText;
    }
    
    public void setQueryFailed(Boolean queryFailed) {
        this.queryFailed = queryFailed;
    }
    
    @Override
    public void startElement(String namespaceUri, String localName, String qName, Attributes attrs) {
        String value;

        value = attrs.getValue("count");
        if(value != null) {
            // The conversion goes through the inherited getLong helper, and the result is stored
            // boxed.
            setCount(getLong(value));
        }

        value = attrs.getValue("maxRank");
        if(value != null) {
            // Integer.parseInt throws NumberFormatException on non-numeric or out-of-range text,
            // which stops the later attributes from being read and skips the parent call.
            setMaxRank(Integer.parseInt(value));
        }

        value = attrs.getValue("queryFailed");
        if(value != null) {
            setQueryFailed(BooleanParser.valueOf(value));
        }

        // The attribute named setDefinition fills definitionText.
        value = attrs.getValue("setDefinition");
        if(value != null) {
            setDefinitionText(value);
        }

        value = attrs.getValue("sortType");
        if(value != null) {
            setSortType(SortOrder.fromValue(value));
        }
        
        super.startElement(namespaceUri, localName, qName, attrs);
    }

}
