/*
 * SAX element that stores the unqualified tx and ty attributes as raw, unparsed strings, then
 * passes the start event to ElementBase.
 */
package unnamed;

import org.xml.sax.Attributes;

public class TranslationElement extends ElementBase {
	public String tx;

	public String ty;

	public TranslationElement(int namespace, int tid) {
		super(namespace, tid);
	}

	public void setTx(String tx) {
		this.tx = tx;
	}

	public void setTy(String ty) {
		this.ty = ty;
	}

	@Override
	public void attachChild(int namespace, int tid, ChildElement3 e) {
		super.attachChild(namespace, tid, e);
	}

	@Override
	public void startElement(String uri, String name, String qName, Attributes atts) {
		String str;
		// A missing attribute leaves the matching field as it was rather than clearing it.
		str = atts.getValue("tx");
		if (str != null)
			setTx(str);
		str = atts.getValue("ty");
		if (str != null)
			setTy(str);
		super.startElement(uri, name, qName, atts);
	}
}
