/*
 * Records a bounds element's attributes when its start tag is read, and keeps one child. gdRefX
 * and gdRefY are stored as plain strings. maxX, maxY, minX and minY are split into tokens that are
 * appended to lists, each created on first use. A child in namespace 0 with local name 1447
 * becomes sourceRef, and every other child goes to the superclass.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public class BoundsElement extends XmlElement3 {
   
    public Gradient sourceRef;
    public String gdRefX;
    public String gdRefY;
    /**
     * Each of the four lists stays null until its first token arrives, and then holds String
     * tokens in the order they were read.
     */
    public List maxX;
    public List maxY;
    public List minX;
    public List minY;

    public BoundsElement(int xmlns, int localname) {
        super(xmlns, localname);
    }

    public void setGdRefX(String value)
    {
        gdRefX = value;
    }

    public void setGdRefY(String value)
    {
        gdRefY = value;
    }

    public void addMaxX(String embedder2)
    {
        if (maxX == null)
            maxX = new ArrayList();
        maxX.add(embedder2);
    }

    /**
     * Splits the value at commas and whitespace and adds each token.
     */
    public void addMaxXTokens(String sink)
    {
        // Runs of commas and whitespace count as one separator, so "1, 2  3" adds "1", "2" and
        // "3". A leading separator yields an empty first token: " 1" adds "" and then "1".
        String atokens[] = sink.split("([,]|\\s)+");
        for (int i = 0; i < atokens.length; i++)
            addMaxX(atokens[i]);
    }

    public void addMaxY(String fillResult)
    {
        if (maxY == null)
            maxY = new ArrayList();
        maxY.add(fillResult);
    }

    public void addMaxYTokens(String baos)
    {
        String atokens[] = baos.split("([,]|\\s)+");
        for (int i = 0; i < atokens.length; i++)
            addMaxY(atokens[i]);
    }

    public void addMinX(String outputPosition)
    {
        if (minX == null)
            minX = new ArrayList();
        minX.add(outputPosition);
    }

    public void addMinXTokens(String pleft)
    {
        String atokens[] = pleft.split("([,]|\\s)+");
        for (int i = 0; i < atokens.length; i++)
            addMinX(atokens[i]);
    }

    public void addMinY(String pstop)
    {
        if (minY == null)
            minY = new ArrayList();
        minY.add(pstop);
    }

    public void addMinYTokens(String transformResult)
    {
        String atokens[] = transformResult.split("([,]|\\s)+");
        for (int i = 0; i < atokens.length; i++)
            addMinY(atokens[i]);
    }

    @Override
    public void attachChild(int xmlns, int localname, ChildElement3 src) {
        switch (xmlns) {
        case 0:
            switch (localname) {
            case 1447:
                // The cast throws ClassCastException if the attached child is not a Gradient.
                setSourceRef((Gradient) src);
                return;
            }
        }
        // default
        super.attachChild(xmlns, localname, src);
    }

    public void setSourceRef(Gradient value)
    {
        sourceRef = value;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) {
        // Own attributes are applied before the superclass sees the tag. The lists are appended to
        // and never cleared, so a second call adds more tokens.
        String s;
        if ((s = attributes.getValue("gdRefX")) != null)
            setGdRefX(s);
        if ((s = attributes.getValue("gdRefY")) != null)
            setGdRefY(s);
        if ((s = attributes.getValue("maxX")) != null)
            addMaxXTokens(s);
        if ((s = attributes.getValue("maxY")) != null)
            addMaxYTokens(s);
        if ((s = attributes.getValue("minX")) != null)
            addMinXTokens(s);
        if ((s = attributes.getValue("minY")) != null)
            addMinYTokens(s);

        super.startElement(uri, localName, qName, attributes);
    }
}
