/*
 * SAX handler for a latent style entry: startElement reads the locked, name, qFormat, semiHidden,
 * uiPriority and unhideWhenUsed attributes into public fields, then delegates to the parent
 * element. Every lookup is namespace-qualified with the WordprocessingML main namespace. An
 * attribute written without that namespace is therefore not found, and its field keeps its
 * previous value.
 */
package unnamed;

import java.math.BigInteger;

import org.xml.sax.Attributes;

public class LatentStyleElement extends XmlElement3 {

	public OptionalBoolean locked;
	
	public String name;

	public OptionalBoolean qFormat;

	public OptionalBoolean semiHidden;

	/**
	 * BigInteger has no upper bound, so a priority of any length fits without overflow.
	 */
	public BigInteger uiPriority;

	public OptionalBoolean unhideWhenUsed;
	public LatentStyleElement(int nsId, int localId) {
		super(nsId, localId);
	} 

    public void setLocked(OptionalBoolean val) {
    	locked = val;
    }
    
    public void setQFormat(OptionalBoolean val) {
    	qFormat = val;
    }

    public void setSemiHidden(OptionalBoolean val) {
    	semiHidden = val;
    }
    
    public void setUnhideWhenUsed(OptionalBoolean val){
    	unhideWhenUsed = val;
    }
 
    public void setUiPriority(BigInteger val){
    	uiPriority = val;
    }

    @Override
	public void process(int nsUri, int localName, ChildElement3 element) {
		super.process(nsUri, localName, element);
	};
	
    public void setName(String val){
    	name = val;
    }

    @Override
	public void startElement(String uri, String localName, String qName,
			Attributes attributes) {

		// The two-argument getValue matches by namespace URI and local name, and returns null when
		// the attribute is absent.
		String att = attributes
				.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main",
						"locked");

		if (att != null) {
			// Flag attributes are kept as OptionalBoolean built from the raw text, not parsed into a
			// boolean here.
			setLocked(new OptionalBoolean(att));
		}

		att = attributes
				.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main",
						"name");

		if (att != null) {
			setName(att);
		}

		att = attributes
				.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main",
						"qFormat");

		if (att != null) {
			setQFormat(new OptionalBoolean(att));
		}

		att = attributes
				.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main",
						"semiHidden");

		if (att != null) {
			setSemiHidden(new OptionalBoolean(att));
		}

		att = attributes
				.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main",
						"uiPriority");

		// uiPriority is the only numeric attribute here, so it is parsed instead of being wrapped
		// as raw text.
		if (att != null) {
			setUiPriority(parseBigInteger(att));
		}

		att = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main",
				"unhideWhenUsed");

		if (att != null) {
			setUnhideWhenUsed(new OptionalBoolean(att));
		}
		
		super.startElement(uri, localName, qName, attributes);
	}

}
