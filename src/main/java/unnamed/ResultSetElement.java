/*
 * XML element node that stores certain child elements in typed public fields. handleChild sends
 * children in namespace 0 to a setter by their numeric local name, casting each child to that
 * field's type. Other children, including unknown local names in namespace 0, go to XmlElement3's
 * handling.
 */
package unnamed;

/**
 * Handle a result set element.
 */
public class ResultSetElement
    extends XmlElement3
{
    //---------------------------------------------------------------------

    //
    // Member Variables
    //
    
    public EmptyElement fontSet;
    
    /**
     * Filled by handleChild for local name 1748.
     */
    public Hyperlink3 networkSettings;
    
    /**
     * Filled for local name 956.
     */
    public PictureProperties jobSettings;
    
    /**
     * Filled for local name 1273.
     */
    public LineShapeElement mediaInfo;
    
    /**
     * Filled for local name 347.
     */
    public LegacyDrawingPart printerInfo;
    
    /**
     * Filled for local name 1394.
     */
    public ReportPartContainer userInfo;

    //---------------------------------------------------------------------
    
    public ResultSetElement(final int namespace, final int localName) {
        // The namespace and local name are numeric IDs passed unchanged to XmlElement3.
        super(namespace, localName);
    }
    
    //---------------------------------------------------------------------
    
    public void setPrinterInfo(final LegacyDrawingPart value) {
        printerInfo = value;
    }
    
    //---------------------------------------------------------------------
    
    public void setFontSet(final EmptyElement value) {
        fontSet = value;
    }
    
    //---------------------------------------------------------------------
    
    public void setJobSettings(final PictureProperties value) {
        jobSettings = value;
    }
    
    //---------------------------------------------------------------------
    
    public void setMediaInfo(final LineShapeElement value) {
        mediaInfo = value;
    }
    
    //---------------------------------------------------------------------
    
    public void setUserInfo(final ReportPartContainer value) {
        userInfo = value;
    }
    
    //---------------------------------------------------------------------
    
    public void setNetworkSettings(final Hyperlink3 value) {
        networkSettings = value;
    }
    
    //---------------------------------------------------------------------
    
    @Override
    public void handleChild(final int nsUri,
                               final int localName,
                               final ChildElement3 child) {
        
        // Only namespace 0 is routed here; a child with a matching local name in another namespace
        // falls through to the superclass.
        if (nsUri == 0) {
        switch(localName) {
        // Each case casts the child to its field's type, so a child of another type throws a
        // ClassCastException; a repeated child replaces the earlier one.
        case 347:
            setPrinterInfo((LegacyDrawingPart) child);
            return;
        
        case 927:
            setFontSet((EmptyElement) child);
            return;
            
        case 956:
            setJobSettings((PictureProperties) child);
            return;
            
        case 1273:
            setMediaInfo((LineShapeElement) child);
            return;
            
        case 1394:
            setUserInfo((ReportPartContainer) child);
            return;
            
            
        case 1748:
            setNetworkSettings((Hyperlink3) child);
            return;
        }
        }

        // Reached for unmatched local names or other namespaces, so those children are handled as
        // in XmlElement3 rather than ignored.
        super.handleChild(nsUri, localName, child);
    }

    //---------------------------------------------------------------------
}
