/*
 * Element that, when started, copies the optional lang and val attributes into public string
 * fields and then passes the start on to ElementBase. Child elements get only the base handling.
 */
package unnamed;

import org.xml.sax.Attributes;

public class LangValueElement extends ElementBase {
	public String lang;
	public String val;

	public LangValueElement(int namespaceIndex, int localNameIndex) {
		super(namespaceIndex, localNameIndex);
	}

	@Override
	public void attachChild(int namespaceIndex, int localNameIndex, ChildElement3 child) {

		super.attachChild(namespaceIndex, localNameIndex, child);
	}

	public void setVal(String val) {
		this.val = val;
	}

	public void setLang(String lang) {
		this.lang = lang;
	}

	@Override
	public void startElement(String t_uri, String t_localName, String t_qName, Attributes t_attributes) {
		String lang;
		// A missing attribute leaves its field untouched rather than clearing it, so on a new
		// element an absent lang or val stays null.
		String lang_ = t_attributes.getValue("lang");
		if (lang_ != null) {
			lang = lang_;
			setLang(lang);
		}

		String val;
		String val_ = t_attributes.getValue("val");
		if (val_ != null) {
			val = val_;
			setVal(val);
		}

		super.startElement(t_uri, t_localName, t_qName, t_attributes);
	}

}
