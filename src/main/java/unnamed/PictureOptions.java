/*
 * Holds picture output options read from one element. startElement reads each attribute by
 * unqualified name, converts flags with BooleanParser.valueOf and the colour with
 * WebColorType.fromValue, stores them through the setters, and then passes the tag to ElementBase.
 * While parsing, createChild builds the object for a nested element and addChild later attaches
 * it. The two must therefore agree on which namespace and id pair this class handles.
 */
package unnamed;

import org.xml.sax.Attributes;

public class PictureOptions extends ElementBase
{
    /**
     * Null until a child with namespace 24 and element id 824 is attached through addChild.
     */
    public SlideListElement extension;
    public Boolean useLongFilenames;
    public Boolean relyOnVml;
    public Boolean allowPng;
    public Boolean organizeInFolders;
    public Boolean resizeGraphics;
    public WebColorType color;
    public Boolean showAnimation;
    public String imageSize;
    public String encoding;

    public PictureOptions(int namespace, int elementId)
    {
        super(namespace, elementId);
    }

    public void setAllowPng(Boolean value)
    {
        this.allowPng = value;
    }

    public void setOrganizeInFolders(Boolean value)
    {
        this.organizeInFolders = value;
    }

    public void setRelyOnVml(Boolean value)
    {
        this.relyOnVml = value;
    }

    public void setResizeGraphics(Boolean value)
    {
        this.resizeGraphics = value;
    }

    public void setUseLongFilenames(Boolean value)
    {
        this.useLongFilenames = value;
    }

    @Override
    public void attachChild(int namespace, int elementId, ChildElement3 child)
    {
        // Only namespace 24 with id 824 is claimed here; every other pair falls through to
        // ElementBase. The cast is sound because createChild builds a SlideListElement for the
        // same pair.
        if (namespace == 24)
        {
            switch(elementId)
            {
                case 824:
                {
                    setExtension((SlideListElement)child);
                    return;
                }
                default:
                {
                    break;
                }
            }
        }
        super.attachChild(namespace, elementId, child);
        return;
    }

    public void setColor(WebColorType value)
    {
        this.color = value;
    }

    public void setExtension(SlideListElement value)
    {
        this.extension = value;
    }

    @Override
    public ChildElement3 createChild(int namespace, int elementId)
    {
        if (namespace == 24)
        {
            switch(elementId)
            {
                case 824:
                {
                    // This must stay in step with addChild, which casts whatever is built for
                    // 24/824 back to SlideListElement; changing the type here without changing it
                    // there would fail at the cast.
                    ChildElement3 e = new SlideListElement(namespace, elementId);
                    return e;
                }
                default:
                {
                    break;
                }
            }
        }
        ChildElement3 selv = super.createChild(namespace, elementId);
        return selv;
    }

    public void setShowAnimation(Boolean value)
    {
        this.showAnimation = value;
    }

    public void setImageSize(String value)
    {
        this.imageSize = value;
    }

    public void setEncoding(String value)
    {
        this.encoding = value;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes)
    {
        // Every attribute is optional. A missing one skips its setter, so the field keeps any
        // value it already had instead of being reset to null.
        String allowPngValue = attributes.getValue("allowPng");
        if (allowPngValue != null)
        {
            setAllowPng(BooleanParser.valueOf(allowPngValue));
        }
        // The XML names differ from the field names: the colour comes from clr and the image size
        // from imgSz.
        String colorValue = attributes.getValue("clr");
        if (colorValue != null)
        {
            setColor(WebColorType.fromValue(colorValue));
        }
        String encodingValue = attributes.getValue("encoding");
        if (encodingValue != null)
        {
            // encoding and imgSz are stored as the raw attribute text with no conversion or
            // checking.
            setEncoding(encodingValue);
        }
        String imageSizeValue = attributes.getValue("imgSz");
        if (imageSizeValue != null)
        {
            setImageSize(imageSizeValue);
        }
        String organizeValue = attributes.getValue("organizeInFolders");
        if (organizeValue != null)
        {
            setOrganizeInFolders(BooleanParser.valueOf(organizeValue));
        }
        String relyOnVmlValue = attributes.getValue("relyOnVml");
        if (relyOnVmlValue != null)
        {
            setRelyOnVml(BooleanParser.valueOf(relyOnVmlValue));
        }
        String resizeValue = attributes.getValue("resizeGraphics");
        if (resizeValue != null)
        {
            setResizeGraphics(BooleanParser.valueOf(resizeValue));
        }
        String showAnimationValue = attributes.getValue("showAnimation");
        if (showAnimationValue != null)
        {
            setShowAnimation(BooleanParser.valueOf(showAnimationValue));
        }
        String longFilenamesValue = attributes.getValue("useLongFilenames");
        if (longFilenamesValue != null)
        {
            setUseLongFilenames(BooleanParser.valueOf(longFilenamesValue));
        }
        // The superclass handles the tag only after all of this class's attributes are stored.
        super.startElement(uri, localName, qName, attributes);
        return;
    }

}
