/*
 * Reads the bw, frame, layout and showCaptions attributes of a view element and holds one
 * SlideListElement child. When the parser meets a child with id 824 in namespace 24, createChild
 * builds a SlideListElement for it. Once that child is complete, addChild stores it in content.
 * Everything else is delegated to ElementBase.
 */
package unnamed;

import org.xml.sax.Attributes;

public class ViewOptions extends ElementBase
{
    /**
     * Filled from the short attribute name "bw".
     */
    public Boolean blackWhite;
    public FrameMode frame;
    /**
     * Kept as the raw attribute text, with no enum conversion.
     */
    public String layout;
    public SlideListElement content;
    public Boolean showCaptions;


    public ViewOptions(int ns, int id)
    {
        super(ns, id);
    }

    public void setLayout(String layout) {
        this.layout = layout;
    }

    @Override
    public void attachChild(int ns, int id, ChildElement3 content)
    {
        switch (ns)
        {
            case 24:
                switch (id)
                {
                    case 824:
                        // The cast relies on createChild having built a SlideListElement for the
                        // same namespace and id.
                        setContent((SlideListElement)content);
                        return;
                }
                break;
        }
        super.attachChild(ns,id,content);
    }

    public void setContent(SlideListElement content) {
        this.content = content;
    }

    public void setFrame(FrameMode frame) {
        this.frame  = frame;
    }

    @Override
    public ChildElement3 createChild(int ns, int id)
    {
        switch (ns)
        {
            case 24:
                switch (id)
                {
                    case 824:
                        // createChild and addChild must keep the same namespace and id pair, or
                        // the cast in addChild fails.
                        return new SlideListElement(ns, id);
                }
                break;
        }
        return super.createChild(ns,id);
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes)
    {
        String str;

        if ((str = attributes.getValue("bw"))!=null)
            setBlackWhite(BooleanParser.valueOf(str));

        // frame is converted through FrameMode.fromValue; the two booleans go through
        // BooleanParser.valueOf.
        if ((str = attributes.getValue("frame"))!=null)
            setFrame(FrameMode.fromValue(str));

        if ((str = attributes.getValue("layout"))!=null)
            setLayout(str);

        if ((str = attributes.getValue("showCaptions"))!=null)
            setShowCaptions(BooleanParser.valueOf(str));

        super.startElement(uri,localName,qName,attributes);
    }

	/**
	 * @param blackWhite The blackWhite to set.
	 */
	public void setBlackWhite(Boolean blackWhite) {
		this.blackWhite = blackWhite;
	}

    public void setShowCaptions(Boolean showCaptions)
    {
        this.showCaptions = showCaptions;
    }
    
}
