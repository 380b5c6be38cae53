/*
 * Collects typed child elements into public fields as a parser attaches them. attachChild
 * dispatches on the namespace and local-name codes, casts the child to the expected type and
 * stores it. A single-valued child replaces any earlier value in its field, while a repeatable
 * child is appended to a list created on first use, so each list stays null until a matching child
 * arrives. Any code pair that is not matched, including every namespace other than 1, is handed to
 * the parent class.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ContainerElement11 extends XmlElement3 {
    /**
     * This list and the other two lists stay null until their first add, so readers must check for
     * null rather than for emptiness.
     */
    public List filters;
    public ListElement bodyRef;
    public DrawingChildElement header;
    public DrawingGroupElement footer;
    public SizeInfo tabStops;
    public ShapePropertyElement metadata;
    public List conditionalFormats;
    public BooleanValueElement2 pageMargins;
    public ShapeElement2 colorScheme;
    public LongValueElement2 primaryLink;
    public LongValueElement2 secondaryLink;
    public List sortRules;
    public PairHandler pageLayout;
    
    public ContainerElement11(int nsuri, int localName) {
        super(nsuri, localName);
    }
    
    @Override
    public void attachChild(int nsuri, int localName, ChildElement3 obj) {
        // If the child's runtime type does not match the code pair, the cast throws
        // ClassCastException before any field changes.
        switch(nsuri) {
            case 1:
                switch(localName) {
                    // Example: namespace 1 with local name 617 sets header, so a second such child
                    // overwrites the first instead of being added next to it.
                    case 617:
                        setHeader((DrawingChildElement)obj);                        
                        return;
                    case 619:
                        addFilter((TextRunElement)obj);                        
                        return;
                    case 813:
                        addConditionalFormat((ChildElementHost)obj);                       
                        return;
                    case 824:
                        setBodyRef((ListElement)obj);                  
                        return;
                    // Two codes, 1027 and 1352, both carry LongValueElement2 children but fill
                    // separate fields, so the code alone decides which field is set.
                    case 1027:
                        setPrimaryLink((LongValueElement2)obj);                      
                        return;
                    case 1197:
                        setFooter((DrawingGroupElement)obj);                         
                        return;
                    case 1352:
                        setSecondaryLink((LongValueElement2)obj);                    
                        return;
                    case 1741:
                        setPageMargins((BooleanValueElement2)obj);                     
                        return;
                    case 1760:
                        setMetadata((ShapePropertyElement)obj);                      
                        return;
                    case 1963:
                        addSortRule((ShapeElement)obj);                      
                        return;
                    case 1969:
                        setTabStops((SizeInfo)obj);                       
                        return;
                    case 2087:
                        setColorScheme((ShapeElement2)obj);                     
                        return;
                    case 2095:
                        setPageLayout((PairHandler)obj);                        
                        return;
                }
                // Reached for namespace 1 with an unlisted local name; the break leads on to the
                // parent's handling.
                break;
        }
        
        super.attachChild(nsuri, localName, obj);
    }
    
    /**
     * Appends in arrival order and keeps duplicates; the list is created without a type parameter.
     */
    public void addSortRule(ShapeElement sortRule) {
        if(sortRules == null) {
            sortRules = new ArrayList();
        }
        sortRules.add(sortRule);
    }

    public void addFilter(TextRunElement filter) {
        if(filters == null) {
            filters = new ArrayList();
        }
        filters.add(filter);
    }
    
    public void setBodyRef(ListElement bodyRef) {
        this.bodyRef = bodyRef;
    }
    
    public void setFooter(DrawingGroupElement footer) {
        this.footer = footer;
    }
    
    public void setTabStops(SizeInfo tabStops) {
        this.tabStops = tabStops;
    }
    
    public void addConditionalFormat(ChildElementHost conditionalFormat) {
        if(conditionalFormats == null) {
            conditionalFormats = new ArrayList();
        }
        conditionalFormats.add(conditionalFormat);
    }
    
    public void setMetadata(ShapePropertyElement metadata) {
        this.metadata = metadata;
    }
    
    public void setHeader(DrawingChildElement header) {
        this.header = header;
    }
    
    public void setColorScheme(ShapeElement2 colorScheme) {
        this.colorScheme = colorScheme;
    }
    
    public void setPageLayout(PairHandler pageLayout) {
        this.pageLayout = pageLayout;
    }

    public void setPrimaryLink(LongValueElement2 primaryLink) {
        this.primaryLink = primaryLink;
    }
    
    public void setSecondaryLink(LongValueElement2 secondaryLink) {
        this.secondaryLink = secondaryLink;
    }
    
    public void setPageMargins(BooleanValueElement2 pageMargins) {
        this.pageMargins = pageMargins;
    }
}
