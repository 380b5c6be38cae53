/*
 * Captures the attributes of a styles-related WordprocessingML element when its start tag is
 * parsed. startElement looks up sixteen attributes by main-namespace URI and local name. Each of
 * fifteen that is present is wrapped in a new Subsetted and stored through the setter of the same
 * name. The val attribute instead goes through parseHexOrNull into binaryValue. Only after all of
 * these are set does control pass to the XmlElement3 base.
 */
package unnamed;

import org.xml.sax.Attributes;

public class StylesElement  extends XmlElement3 {

    public StylesElement(int namespaceURI, int localName) {
        super(namespaceURI, localName);
    }
    
    /**
     * This is filled only from the val attribute and stays null until that attribute is seen.
     */
    public byte[] binaryValue;
    
    public void setBinaryValue(byte[] binaryValue) {
        this.binaryValue = binaryValue;
    }

    /**
     * This adds nothing, so child attachment is fully up to the base class.
     */
    @Override
    public void attachChild(int nsUri, int localName, ChildElement3 child) {
        super.attachChild(nsUri, localName, child);
    }
    
    /**
     * Each Subsetted field below stays null unless its same-named attribute is present. Because a
     * setter is only called for a non-null value, an absent attribute never clears a field.
     */
    public Subsetted allStyles;
    
    public Subsetted alternateStyleNames;
    
    public Subsetted clearFormatting;
    
    public Subsetted customStyles;
    
    public Subsetted directFormattingOnNumbering;
    
    public Subsetted directFormattingOnParagraphs;
    
    public Subsetted directFormattingOnRuns;
    
    public Subsetted directFormattingOnTables;
    
    public Subsetted headingStyles;
    
    public Subsetted latentStyles;
    
    public Subsetted numberingStyles;
    
    public Subsetted stylesInUse;
    
    public Subsetted tableStyles;
    
    public Subsetted top3HeadingStyles;
    
    public Subsetted visibleStyles;
    
    /**
     * The setters are plain assignments. Because the fields are public, other code can also write
     * them directly without going through these methods.
     */
    public void setAllStyles(Subsetted allStyles) {
        this.allStyles = allStyles;
    }
    
    public void setAlternateStyleNames(Subsetted alternateStyleNames) {
        this.alternateStyleNames = alternateStyleNames;
    }
    
    public void setClearFormatting(Subsetted clearFormatting) {
        this.clearFormatting = clearFormatting;
    }
    
    public void setCustomStyles(Subsetted customStyles) {
        this.customStyles = customStyles;
    }
    
    public void setDirectFormattingOnNumbering(Subsetted directFormattingOnNumbering) {
        this.directFormattingOnNumbering = directFormattingOnNumbering;
    }
    
    public void setDirectFormattingOnParagraphs(Subsetted directFormattingOnParagraphs) {
        this.directFormattingOnParagraphs = directFormattingOnParagraphs;
    }
    
    public void setDirectFormattingOnRuns(Subsetted directFormattingOnRuns) {
        this.directFormattingOnRuns = directFormattingOnRuns;
    }
    
    public void setDirectFormattingOnTables(Subsetted directFormattingOnTables) {
        this.directFormattingOnTables = directFormattingOnTables;
    }
    
    public void setHeadingStyles(Subsetted headingStyles) {
        this.headingStyles = headingStyles;
    }
    
    public void setLatentStyles(Subsetted latentStyles) {
        this.latentStyles = latentStyles;
    }
    
    public void setNumberingStyles(Subsetted numberingStyles) {
        this.numberingStyles = numberingStyles;
    }
    
    public void setStylesInUse(Subsetted stylesInUse) {
        this.stylesInUse = stylesInUse;
    }
    
    public void setTableStyles(Subsetted tableStyles) {
        this.tableStyles = tableStyles;
    }
    
    public void setTop3HeadingStyles(Subsetted top3HeadingStyles) {
        this.top3HeadingStyles = top3HeadingStyles;
    }
    
    public void setVisibleStyles(Subsetted visibleStyles) {
        this.visibleStyles = visibleStyles;
    }
    

    /**
     * The parameters follow the SAX order of URI, local name, qualified name and attributes, and
     * only the attributes are read here.
     */
    @Override
    public void startElement(String arg0, String arg1, String arg2, Attributes arg3) {
        // Lookup is by namespace URI plus local name. An attribute with the same local name in
        // another namespace, or with no namespace, does not match and is ignored.
        String var = arg3.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "allStyles");
        if ( var != null) {
            // Each present attribute gets its own new Subsetted built from the raw attribute text.
            setAllStyles(new Subsetted(var));
        }
        var = arg3.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "alternateStyleNames");
        if ( var != null) {
            setAlternateStyleNames(new Subsetted(var));
        }
        var = arg3.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "clearFormatting");
        if ( var != null) {
            setClearFormatting(new Subsetted(var));
        }
        var = arg3.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "customStyles");
        if ( var != null) {
            setCustomStyles(new Subsetted(var));
        }
        // The four directFormattingOn lookups follow the same rule, each writing only its own
        // field.
        var = arg3.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "directFormattingOnNumbering");
        if ( var != null) {
            setDirectFormattingOnNumbering(new Subsetted(var));
        }
        var = arg3.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "directFormattingOnParagraphs");
        if ( var != null) {
            setDirectFormattingOnParagraphs(new Subsetted(var));
        }
        var = arg3.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "directFormattingOnRuns");
        if ( var != null) {
            setDirectFormattingOnRuns(new Subsetted(var));
        }
        var = arg3.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "directFormattingOnTables");
        if ( var != null) {
            setDirectFormattingOnTables(new Subsetted(var));
        }
        var = arg3.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "headingStyles");
        if ( var != null) {
            setHeadingStyles(new Subsetted(var));
        }
        // The lookups are independent, so their order does not matter; any subset of them may be
        // present.
        var = arg3.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "latentStyles");
        if ( var != null) {
            setLatentStyles(new Subsetted(var));
        }
        var = arg3.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "numberingStyles");
        if ( var != null) {
            setNumberingStyles(new Subsetted(var));
        }
        var = arg3.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "stylesInUse");
        if ( var != null) {
            setStylesInUse(new Subsetted(var));
        }
        var = arg3.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "tableStyles");
        if ( var != null) {
            setTableStyles(new Subsetted(var));
        }
        var = arg3.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "top3HeadingStyles");
        if ( var != null) {
            setTop3HeadingStyles(new Subsetted(var));
        }
        // Unlike the others, val is not wrapped in Subsetted. Its text goes through
        // parseHexOrNull, and the result is stored as is in binaryValue.
        var = arg3.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "val");
        if ( var != null) {
            setBinaryValue(parseHexOrNull(var));
        }
        // Even though it comes after val, visibleStyles is handled just like the other Subsetted
        // attributes.
        var = arg3.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "visibleStyles");
        if ( var != null) {
            setVisibleStyles(new Subsetted(var));
        }
        // This runs last, after every lookup, so all fields taken from this element's attributes
        // are already set when the base class processes it.
        super.startElement(arg0, arg1, arg2, arg3);
    }

}
