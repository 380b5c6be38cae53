/*
 * Stores color settings of a parsed element. startElement turns the bwMode attribute into a
 * BwMode2, and two child codes from namespace 24 are kept as typed fields; everything else goes to
 * the base class.
 */
package unnamed;

import org.xml.sax.Attributes;

public class PrintColorElement
    extends ElementBase
{
    public PrintColorElement(int namespace, int element)
    {
        super(namespace, element);
    }

    @Override
    public void attachChild(int namespace, int element, ChildElement3 child)
    {
        // Without braces the if guards only the switch, so children from other namespaces and
        // unmatched codes both reach super.addChild.
        if(namespace == 24)
            switch(element)
            {
            case 328: 
                setColorMode((BlendContainer)child);
                return;

            case 329: 
                setColorModeExt((IndexedSheetHandler)child);
                return;
            }
        super.attachChild(namespace, element, child);
    }

    public void setColorMode(BlendContainer blendcontainer)
    {
        colorMode = blendcontainer;
    }

    public void setBwMode(BwMode2 bwmode2)
    {
        bwMode = bwmode2;
    }

    public void setColorModeExt(IndexedSheetHandler indexedsheethandler)
    {
        colorModeExt = indexedsheethandler;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes)
    {
        // This attribute is matched by qualified name, and a missing one leaves bwMode unchanged.
        String value = attributes.getValue("bwMode");
        if(value != null)
            setBwMode(BwMode2.fromValue(value));
        super.startElement(uri, localName, qName, attributes);
    }

    public BlendContainer colorMode;
    public BwMode2 bwMode;
    public IndexedSheetHandler colorModeExt;
}
