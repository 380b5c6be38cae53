/*
 * Represents an HTTP response whose payload is a SOAP envelope tree. Every constructor sets an XML
 * content type. The envelope is either built fresh by EnvelopeFactory or taken from another
 * SoapMessage as the same object.
 */
package unnamed;

public class SoapMessage extends HttpResponse {
	private XmlElement2 envelope;
	
	public SoapMessage() {
		assignEnvelope(SoapHelper.createEnvelope());
		setContentType("text/xml; charset=\"utf-8\"");
	}
	
	public SoapMessage(HttpResponse base) {
		super(base);
		assignEnvelope(SoapHelper.createEnvelope());
		setContentType("text/xml; charset=\"utf-8\"");
	}
	
	public SoapMessage(SoapMessage base) {
		super(base);
		setEnvelope(base.getEnvelope());
		setContentType("text/xml; charset=\"utf-8\"");
	}
	
	private XmlElement2 readEnvelope() { return envelope; }
	
	private void assignEnvelope(XmlElement2 value) {
		envelope = value;
	}
	
	public XmlElement2 getEnvelope() { return readEnvelope(); }
	
	public XmlElement2 getBody() {
		// Returns null when no envelope is set; otherwise returns whatever getChildNamed yields
		// for Body.
		XmlElement2 env = getEnvelope();
		return (env == null ? null : env.getChildByName("Body"));
	}
	
	public void setEnvelope(XmlElement2 value) {
		assignEnvelope(value);
	}
	
	public void setXmlContent(XmlElement2 value) {
		// Serialises value after an XML declaration line and replaces the content with the result;
		// the envelope field is not changed.
		String XML_HEAD = "<?xml version=\"1.0\" encoding=\"utf-8\"?>";
		String xml = "";
		xml += XML_HEAD + "\n";
		xml += value.toString();
		setContent(xml);
	}
	
	@Override
	public void print() {
		Log.logDebug(toString());
		// The envelope is printed only as a fallback when no content is set.
		if (!hasContent()) {
			XmlElement2 env = readEnvelope();
			if (env != null) {
				Log.logDebug(env.toString());
			}
		}
	}

}
