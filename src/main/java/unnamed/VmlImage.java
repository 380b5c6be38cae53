/*
 * Holds the attributes of an image element: startElement copies each attribute found on the start
 * tag into a field through its setter, converting three on/off flags and two numbers along the
 * way, and then hands control to the superclass. An attribute absent from the tag leaves its field
 * unchanged, which is null on a new instance.
 */
package unnamed;

import org.xml.sax.Attributes;

public class VmlImage extends XmlElement3 {

    /**
     * altHref, detectMouseClick, hrefOffice, movie, oleId, relIdOffice and title come from the
     * office namespace; href, relId and pict come from the relationships namespace; the rest come
     * from unprefixed names.
     */
    public String altHref;
    /**
     * bilevel, detectMouseClick and grayscale hold OnOffType values converted from the attribute
     * text.
     */
    public OnOffType bilevel;
    public String blackLevel;
    public String chromaKey;
    /**
     * The crop values are kept as the raw attribute text, and no units are parsed here, as with
     * every String field.
     */
    public String cropBottom;
    public String cropLeft;
    public String cropRight;
    public String cropTop;
    public OnOffType detectMouseClick;
    public String embossColor;
    public String gain;
    public String gamma;
    public OnOffType grayscale;
    public String href;
    public String id;
    public String hrefOffice;
    public Float movie;
    public Float oleId;
    public String relId;
    public String pict;
    public String recolorTarget;
    public String relIdOffice;
    public String src;
    public String title;

    /**
     * ns and tag go unchanged to the superclass; every field stays null until startElement runs.
     */
    public VmlImage(int ns, int tag) {
        super(ns, tag);
    }

    public void setChromaKey(String chromaKey) {
        this.chromaKey = chromaKey;
    }

    public void setAltHref(String altHref) {
        this.altHref = altHref;
    }

    public void setRelIdOffice(String relIdOffice) {
        this.relIdOffice = relIdOffice;
    }

    public void setBlackLevel(String blackLevel) {
        this.blackLevel = blackLevel;
    }

    @Override
    public void attachChild(int col, int tag, ChildElement3 child) {
        // Adds no handling of its own, so every child goes to the superclass.
        super.attachChild(col, tag, child);
    }

    public void setCropBottom(String cropBottom) {
        this.cropBottom = cropBottom;
    }

    public void setCropLeft(String cropLeft) {
        this.cropLeft = cropLeft;
    }

    public void setCropRight(String cropRight) {
        this.cropRight = cropRight;
    }

    public void setBilevel(OnOffType bilevel) {
        this.bilevel = bilevel;
    }

    public void setCropTop(String cropTop) {
        this.cropTop = cropTop;
    }

    public void setDetectMouseClick(OnOffType detectMouseClick) {
        this.detectMouseClick = detectMouseClick;
    }

    public void setEmbossColor(String embossColor) {
        this.embossColor = embossColor;
    }

    public void setGrayscale(OnOffType grayscale) {
        this.grayscale = grayscale;
    }

    public void setGain(String gain) {
        this.gain = gain;
    }

    public void setMovie(Float movie) {
        this.movie = movie;
    }

    public void setGamma(String gamma) {
        this.gamma = gamma;
    }

    public void setOleId(Float oleId) {
        this.oleId = oleId;
    }

    public void setRelId(String relId) {
        this.relId = relId;
    }

    public void setHrefOffice(String hrefOffice) {
        this.hrefOffice = hrefOffice;
    }

    public void setPict(String pict) {
        this.pict = pict;
    }

    public void setRecolorTarget(String recolorTarget) {
        this.recolorTarget = recolorTarget;
    }

    public void setHref(String href) {
        this.href = href;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setSrc(String src) {
        this.src = src;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attrs) {
        // Namespaced lookups use the SAX form that takes a URI and a local name, so any prefix
        // bound to that URI matches.
        String val = attrs.getValue("urn:schemas-microsoft-com:office:office", "althref");
        if (val != null) {
            this.setAltHref(val);
        }
        // The one-argument getValue matches the qualified name, so only an unprefixed bilevel
        // attribute is read.
        val = attrs.getValue("bilevel");
        if (val != null) {
            // Converting the text is left to OnOffType.fromString, and detectmouseclick and
            // grayscale are handled the same way.
            this.setBilevel(OnOffType.fromString(val));
        }
        val = attrs.getValue("blacklevel");
        if (val != null) {
            this.setBlackLevel(val);
        }
        val = attrs.getValue("chromakey");
        if (val != null) {
            this.setChromaKey(val);
        }
        val = attrs.getValue("cropbottom");
        if (val != null) {
            this.setCropBottom(val);
        }
        val = attrs.getValue("cropleft");
        if (val != null) {
            this.setCropLeft(val);
        }
        val = attrs.getValue("cropright");
        if (val != null) {
            this.setCropRight(val);
        }
        val = attrs.getValue("croptop");
        if (val != null) {
            this.setCropTop(val);
        }
        val = attrs.getValue("urn:schemas-microsoft-com:office:office", "detectmouseclick");
        if (val != null) {
            this.setDetectMouseClick(OnOffType.fromString(val));
        }
        val = attrs.getValue("embosscolor");
        if (val != null) {
            this.setEmbossColor(val);
        }
        val = attrs.getValue("gain");
        if (val != null) {
            this.setGain(val);
        }
        val = attrs.getValue("gamma");
        if (val != null) {
            this.setGamma(val);
        }
        val = attrs.getValue("grayscale");
        if (val != null) {
            this.setGrayscale(OnOffType.fromString(val));
        }
        // Two href attributes map to separate fields: this relationships-namespace one goes to
        // href, and the office-namespace one below goes to hrefOffice.
        val = attrs.getValue("http://schemas.openxmlformats.org/officeDocument/2006/relationships", "href");
        if (val != null) {
            this.setHref(val);
        }
        // Three identifiers are likewise kept apart: the plain id goes to id, the relationships id
        // to relId, and the office relid to relIdOffice.
        val = attrs.getValue("id");
        if (val != null) {
            this.setId(val);
        }
        val = attrs.getValue("http://schemas.openxmlformats.org/officeDocument/2006/relationships", "id");
        if (val != null) {
            this.setRelId(val);
        }
        val = attrs.getValue("urn:schemas-microsoft-com:office:office", "href");
        if (val != null) {
            this.setHrefOffice(val);
        }
        val = attrs.getValue("urn:schemas-microsoft-com:office:office", "movie");
        if (val != null) {
            // Converted into a Float by the inherited parseFloatObject, and oleid below is handled
            // the same way.
            this.setMovie(parseFloatObject(val));
        }
        val = attrs.getValue("urn:schemas-microsoft-com:office:office", "oleid");
        if (val != null) {
            this.setOleId(parseFloatObject(val));
        }
        val = attrs.getValue("http://schemas.openxmlformats.org/officeDocument/2006/relationships", "pict");
        if (val != null) {
            this.setPict(val);
        }
        val = attrs.getValue("recolortarget");
        if (val != null) {
            this.setRecolorTarget(val);
        }
        val = attrs.getValue("urn:schemas-microsoft-com:office:office", "relid");
        if (val != null) {
            this.setRelIdOffice(val);
        }
        // src is read unprefixed and kept as text, apart from the namespaced href fields.
        val = attrs.getValue("src");
        if (val != null) {
            this.setSrc(val);
        }
        val = attrs.getValue("urn:schemas-microsoft-com:office:office", "title");
        if (val != null) {
            this.setTitle(val);
        }
        // The superclass receives the start event only after every field above has been set.
        super.startElement(uri, localName, qName, attrs);
    }
}
