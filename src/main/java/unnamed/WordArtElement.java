/*
 * Records the attributes of one text path element as strings or OnOffType values in public fields,
 * filling them in startElement before handing the element to ElementBase. Children are not kept
 * here and go straight to the superclass.
 */
package unnamed;

import org.xml.sax.Attributes;

/**
 * A {@link WordArtElement} holds the attributes of a text path (WordArt) element.
 */
public class WordArtElement extends ElementBase {
    /**
     * Constructs an {@link WordArtElement} object.
     */
    public WordArtElement(int level, int id) {
        super(level, id);
    }

    /**
     * Each OnOffType field stays null when its attribute is missing, so null means unspecified.
     */
    public OnOffType on;
    public OnOffType fitPath;
    public OnOffType fitShape;
    public OnOffType trim;
    public OnOffType xScale;
    public String style;

    public void setOn(OnOffType value) {
        this.on = value;
    }

    public void setFitPath(OnOffType value) {
        this.fitPath = value;
    }

    public void setFitShape(OnOffType value) {
        this.fitShape = value;
    }

    public void setTrim(OnOffType value) {
        this.trim = value;
    }

    public void setXScale(OnOffType value) {
        this.xScale = value;
    }

    public void setStyle(String value) {
        this.style = value;
    }

    /**
     * No child is stored here; every table and token pair is passed through unchanged.
     */
    @Override
    public void attachChild(int tableID, int tokenID, ChildElement3 child) {
        super.attachChild(tableID, tokenID, child);
    }

    public String id;
    public String string;

    public void setId(String value) {
        this.id = value;
    }

    public void setString(String value) {
        this.string = value;
    }

    /**
     * Attributes are looked up by unqualified name. An absent attribute leaves its field
     * unchanged. Boolean-valued ones go through OnOffType.fromValue, while id, string and style
     * keep the raw text. All fields are set before the superclass handles the element.
     */
    @Override
    public void startElement(String uri, String local, String qname, Attributes attributes) {
        {
            // Attribute names are all lower case, such as fitpath and xscale, while the setters
            // use camel case.
            String val = attributes.getValue("fitpath");
            if (val != null) {
                // The conversion is done by OnOffType.fromString. An exception from it skips the
                // remaining attributes and the superclass call.
                setFitPath(OnOffType.fromString(val));
            }
        }
        {
            String val = attributes.getValue("fitshape");
            if (val != null) {
                setFitShape(OnOffType.fromString(val));
            }
        }
        {
            // The id, string and style attributes are stored verbatim, without trimming or
            // checking.
            String val = attributes.getValue("id");
            if (val != null) {
                setId(val);
            }
        }
        {
            String val = attributes.getValue("on");
            if (val != null) {
                setOn(OnOffType.fromString(val));
            }
        }
        {
            String val = attributes.getValue("string");
            if (val != null) {
                setString(val);
            }
        }
        {
            String val = attributes.getValue("style");
            if (val != null) {
                setStyle(val);
            }
        }
        {
            String val = attributes.getValue("trim");
            if (val != null) {
                setTrim(OnOffType.fromString(val));
            }
        }
        {
            String val = attributes.getValue("xscale");
            if (val != null) {
                setXScale(OnOffType.fromString(val));
            }
        }
        // Reached only when every conversion above succeeded.
        super.startElement(uri, local, qname, attributes);
    }

}
