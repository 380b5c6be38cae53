/*
 * Element for media playback settings: four attributes (mute, numSld, showWhenStopped, vol) and
 * two children under namespace id 24. readChild stores name id 419 as timing and 1923 as extList
 * and passes other ids to the superclass. startElement parses the attributes and then calls the
 * superclass.
 */
package unnamed;

import org.xml.sax.Attributes;

public class MediaProperties extends XmlElement3 {
    public Boolean mute;
    public String vol;
    public Long numSld;
    public AnimationTiming timing;
    public Boolean showWhenStopped;
    public ShapeGroupElement extList;

    public MediaProperties(int prefix, int base) {
        super(prefix, base);

    }

    public void setVol(String value) {
        this.vol = value;
    }

    public void setNumSld(Long value) {
        this.numSld = value;
    }

    public void setMute(Boolean value) {
        this.mute = value;
    }

    public void setShowWhenStopped(Boolean value) {
        this.showWhenStopped = value;

    }

    @Override
    public void readChild(int prefix, int base, ChildElement3 item) {
        if (prefix == 24) {
            switch (base) {
            case 419:
                this.setTiming((AnimationTiming) item);
                return;

            case 1923:
                this.setExtList((ShapeGroupElement) item);
                return;
            }
        }

        super.readChild(prefix, base, item);
    }

    public void setTiming(AnimationTiming value) {
        this.timing = value;
    }

    public void setExtList(ShapeGroupElement value) {
        this.extList = value;

    }

    @Override
    public void startElement(String a, String b, String c, Attributes attrs) {
        String mute = attrs.getValue("mute");
        if (mute != null) {
            // mute and showWhenStopped go through BooleanParser; a missing attribute leaves the
            // Boolean null, not false.
            this.setMute(BooleanParser.valueOf(mute));
        }

        String numSld = attrs.getValue("numSld");
        if (numSld != null) {
            // numSld is converted by the inherited getLong helper, while vol is kept as text
            // without parsing.
            this.setNumSld(getLong(numSld));
        }

        String showWhenStopped = attrs.getValue("showWhenStopped");
        if (showWhenStopped != null) {
            this.setShowWhenStopped(BooleanParser.valueOf(showWhenStopped));
        }

        String vol = attrs.getValue("vol");
        if (vol != null) {
            this.setVol(vol);
        }

        super.startElement(a, b, c, attrs);
    }
}
