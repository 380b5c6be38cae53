/*
 * Holds the shadow, fill type and width values read from attributes when the element starts. Each
 * one is set only when its attribute is present. attachChild adds nothing beyond the superclass.
 */
package unnamed;

import java.math.BigInteger;

import org.xml.sax.Attributes;

public class StyledElement extends ElementBase {

    public FillType fillType;
    public XmlBoolean shadowEffect;    
    
	public BigInteger width;
	
	public StyledElement(int ns, int id) {
		super(ns, id);
	}

	public void setWidth(BigInteger bigInteger) {
		width = bigInteger; 
	}

	@Override
	public void attachChild(int ns, int id, ChildElement3 child) {
		super.attachChild(ns, id, child);
	}	
	
	public void setFillType(FillType enum1) {
		fillType = enum1;
	}

	public void setShadowEffect(XmlBoolean shadow) {
		shadowEffect = shadow;
	}
	
	/**
	 * Reads the shadow, type and width attributes.
	 */
	@Override
	public void startElement(String ns, String name, String qualifiedName, Attributes attributes) {
		String av;
		// A missing attribute leaves its field untouched, which is null on a new instance.
		av = attributes.getValue("shadow");
		if (av != null)
			setShadowEffect(XmlBoolean.parse(av));
		av = attributes.getValue("type");
		if (av != null)
			setFillType(FillType.fromValue(av));
		// The width is kept as a BigInteger, so values beyond the range of long still fit.
		av = attributes.getValue("width");
        if (av != null) 
        	setWidth(parseBigInteger(av));
		super.startElement(ns, name, qualifiedName, attributes);
	}	
}
