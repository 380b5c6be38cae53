/*
 * XML element for a sheet view: startElement reads four unqualified attributes into fields,
 * leaving a field unset when its attribute is absent, and attachChild routes the namespace-28
 * child with local name 824 into selection, sending all others to the superclass.
 */
package unnamed;

import org.xml.sax.Attributes;

public class SheetView2 extends XmlElement3 {
    /**
     * Boxed fields stay null when their attribute is missing; workbookViewId is primitive and
     * stays 0.
     */
    public Boolean tabSelected;
    public long workbookViewId;
    public Long zoomScale;
    public Boolean zoomToFit;
    public ItemListElement18 selection;

    public SheetView2(final int namespace, final int name) {
        super(namespace, name);
    }

    public void setWorkbookViewId(final long v) {
        this.workbookViewId = v;
    }

    public void setTabSelected(final Boolean v) {
        this.tabSelected = v;
    }

    public void setZoomToFit(final Boolean v) {
        this.zoomToFit = v;
    }

	@Override
	public void attachChild (int namespace, int localname, ChildElement3 child)
    {
        switch(namespace)
        {
            case 28: switch(localname)
            {
                case 824: setSelection((ItemListElement18) child); return;
           }
        }

		// Other local names in namespace 28 also end up here.
		super.attachChild(namespace, localname, child);
	}

    public void setSelection(final ItemListElement18 v) {
        this.selection = v;
    }

    public void setZoomScale(final Long v) {
        this.zoomScale = v;
    }

	@Override
	public void startElement (String namespace, String localname, String qualifiedname, Attributes attrs)
    {
        String value;

        value = attrs.getValue("tabSelected");

        if(value != null)
        {
            setTabSelected(BooleanParser.valueOf(value));
        }

        value = attrs.getValue("workbookViewId");

        if(value != null)
        {
            // Long.parseLong throws NumberFormatException on text such as "1.5".
            setWorkbookViewId(Long.parseLong(value));
        }

        value = attrs.getValue("zoomScale");

        if(value != null)
        {
            setZoomScale(getLong(value));
        }

        value = attrs.getValue("zoomToFit");

        if(value != null)
        {
            setZoomToFit(BooleanParser.valueOf(value));
        }

		// The fields are set before the superclass does its own handling.
		super.startElement(namespace, localname, qualifiedname, attrs);
	}
}
