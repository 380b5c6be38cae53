/*
 * Records page margin attributes read from a WordprocessingML element while SAX parsing.
 * startElement looks up each of the seven attributes by namespace URI and local name, wraps each
 * value that is present in a Measure2 and stores it through its setter, then defers to the base
 * class. Absent attributes leave their fields as they were, which is null on a fresh instance.
 * Children get no handling beyond the base class.
 */
package unnamed;

import org.xml.sax.Attributes;

public class PageMargins3
    extends ElementBase
{
    public PageMargins3(int namespace, int element)
    {
        super(namespace, element);
    }

    @Override
    public void attachChild(int namespace, int element, ChildElement3 child)
    {
        super.attachChild(namespace, element, child);
    }

    public void setLeft(Measure2 measure)
    {
        left = measure;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes)
    {
        // These lookups are namespace-aware, so a margin attribute in another namespace, or in
        // none, is ignored.
        String bottomValue = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "bottom");
        if(bottomValue != null)
            setBottom(new Measure2(bottomValue));
        String footerValue = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "footer");
        if(footerValue != null)
            setFooter(new Measure2(footerValue));
        String gutterValue = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "gutter");
        if(gutterValue != null)
            setGutter(new Measure2(gutterValue));
        String headerValue = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "header");
        if(headerValue != null)
            setHeader(new Measure2(headerValue));
        String leftValue = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "left");
        if(leftValue != null)
            setLeft(new Measure2(leftValue));
        String rightValue = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "right");
        if(rightValue != null)
            setRight(new Measure2(rightValue));
        String topValue = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "top");
        if(topValue != null)
            setTop(new Measure2(topValue));
        // This is called last, so every margin field is already set before the base class sees the
        // element.
        super.startElement(uri, localName, qName, attributes);
    }

    public void setBottom(Measure2 measure)
    {
        bottom = measure;
    }

    public void setFooter(Measure2 measure)
    {
        footer = measure;
    }

    public void setGutter(Measure2 measure)
    {
        gutter = measure;
    }

    public void setHeader(Measure2 measure)
    {
        header = measure;
    }

    public void setRight(Measure2 measure)
    {
        right = measure;
    }

    public void setTop(Measure2 measure)
    {
        top = measure;
    }

    /**
     * Each field stays null until its attribute is seen, and the attribute text goes to the
     * Measure2 constructor unchanged.
     */
    public Measure2 top;
    public Measure2 right;
    public Measure2 left;
    public Measure2 gutter;
    public Measure2 header;
    public Measure2 footer;
    public Measure2 bottom;
}
