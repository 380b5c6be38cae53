/*
 * Reads a shape's lock flags from an XML element's attributes into nullable Boolean fields, where
 * null means the attribute was absent. One child, identified by namespace 0 and code 824, is kept
 * as the shape list; every other child goes to the base element. The base startElement runs only
 * after all flags are set.
 */
package unnamed;

import org.xml.sax.Attributes;

public class ShapeLocks2
extends XmlElement3
{
    public Boolean noGrp;
    public Boolean noUngroup;
    public Boolean noSelect;
    public Boolean noMove;
    public Boolean noResize;
    public Boolean noChangeAspect;
    public Boolean noRot;
    public ChildListElement shape;
    
    public void setNoUngroup(Boolean b) {
        this.noUngroup = b;
    }
    
    @Override
    public void attachChild(int xmlns, int n, ChildElement3 child) {
        // Only the exact pair of namespace 0 and code 824 is captured, and the early return keeps
        // the base class from also receiving that child.
        if (xmlns == 0) {
            switch (n) {
                case 824: {
                    this.setShape((ChildListElement)child);
                    return;
                }
            }
        }
        super.attachChild(xmlns, n, child);
    }
    
    public void setShape(ChildListElement childListElement) {
        this.shape = childListElement;
    }
    public void setNoChangeAspect(Boolean noChangeAspect) {
        this.noChangeAspect = noChangeAspect;
    }
    
    public void setNoGrp(Boolean noGrp) {
        this.noGrp = noGrp;
    }
    
    public void setNoMove(Boolean noMove) {
        this.noMove = noMove;
    }
    
    public void setNoResize(Boolean noResize) {
        this.noResize = noResize;
    }
    
    public void setNoRot(Boolean noRot) {
        this.noRot = noRot;
    }
    
    public void setNoSelect(Boolean noSelect) {
        this.noSelect = noSelect;
    }
    
    public ShapeLocks2(int xmlns, int n) {
        super(xmlns, n);
    }
    
    @Override
    public void startElement(String s, String s2, String s3, Attributes attributes) {
        // Each flag is parsed by BooleanParser only when present, so a repeated start event leaves
        // earlier values in place for missing attributes.
        String value = attributes.getValue("noChangeAspect");
        if (value != null) {
            this.setNoChangeAspect(BooleanParser.valueOf(value));
        }
        String value2 = attributes.getValue("noGrp");
        if (value2 != null) {
            this.setNoGrp(BooleanParser.valueOf(value2));
        }
        String value3 = attributes.getValue("noMove");
        if (value3 != null) {
            this.setNoMove(BooleanParser.valueOf(value3));
        }
        String value4 = attributes.getValue("noResize");
        if (value4 != null) {
            this.setNoResize(BooleanParser.valueOf(value4));
        }
        String value5 = attributes.getValue("noRot");
        if (value5 != null) {
            this.setNoRot(BooleanParser.valueOf(value5));
        }
        String value6 = attributes.getValue("noSelect");
        if (value6 != null) {
            this.setNoSelect(BooleanParser.valueOf(value6));
        }
        // The attribute is spelled noUngrp while the field is noUngroup, so renaming either side
        // must keep the markup name "noUngrp".
        String value7 = attributes.getValue("noUngrp");
        if (value7 != null) {
            this.setNoUngroup(BooleanParser.valueOf(value7));
        }
        super.startElement(s, s2, s3, attributes);
    }
}
