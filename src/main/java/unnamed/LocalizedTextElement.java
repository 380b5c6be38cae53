/*
 * Holds a language code and a text value read from the lang and val attributes of a start tag;
 * nested children are handed unchanged to ElementBase.
 */
package unnamed;

import org.xml.sax.Attributes;

public class LocalizedTextElement extends ElementBase {

	public String lang;
	public String value;
public LocalizedTextElement (int namespace, int tag)
{
 super(namespace, tag);

}
public void setValue(String value){ this.value=value; }
 public void setLang(String lang){ this.lang=lang; }
@Override
public void attachChild(int namespace, int tag, ChildElement3 child)
{
 super.attachChild(namespace, tag, child);

}

 @Override
 public void startElement(String uri, String localName, String qName, Attributes attributes)
{
//lang
 String lang = attributes.getValue("lang");
 // Each attribute is applied only when present, so a missing one leaves any earlier value in
 // place; super.startElement runs after both.
 if(lang!=null) setLang(lang);
//val
 String val = attributes.getValue("val");
 if(val!=null) setValue(val);
 super.startElement(uri, localName, qName, attributes);
}

}
