/*
 * Element node that, on its start tag, reads six optional WordprocessingML attributes: csb0, csb1
 * and usb0 through usb3. Each value present is converted through parseHexOrNull into its byte
 * array field before the tag goes to the base class. Children are not captured.
 */
package unnamed;

import org.xml.sax.Attributes;

public class FontSignatureParser extends ElementBase {
	public byte[] csb0Data;

	public byte[] csb1Data;

	public byte[] usb0Data;

	public byte[] usb1Data;

	public byte[] usb2Data;

	public byte[] usb3Data;

	public FontSignatureParser(int namespaceId, int elementId) {
		super(namespaceId, elementId);
	}

	public void setCsb1Data(byte[] csbData) {
		csb1Data = csbData;
	}

	public void setUsb0Data(byte[] usbData) {
		usb0Data = usbData;
	}

	public void setUsb1Data(byte[] usbData) {
		usb1Data = usbData;
	}

	public void setUsb2Data(byte[] usbData) {
		usb2Data = usbData;
	}

	public void setUsb3Data(byte[] usbData) {
		usb3Data = usbData;
	}

	public void attachChild(int namespaceId, int elementId, ChildElement3 child) {

		super.attachChild(namespaceId, elementId, child);

	}

	public void startElement(String uri, String localName, String qName, Attributes attributes) {

		String str;

		// Each lookup is namespace-qualified, so an attribute written without that namespace is
		// not found. An absent attribute leaves its field untouched rather than clearing it.
		str = attributes
				.getValue(
						"http://schemas.openxmlformats.org/wordprocessingml/2006/main",
						"csb0");

		if (str != null) {
			setCsb0Data(parseHexOrNull(str));
		}
		str = attributes
				.getValue(
						"http://schemas.openxmlformats.org/wordprocessingml/2006/main",
						"csb1");

		if (str != null) {
			setCsb1Data(parseHexOrNull(str));
		}
		str = attributes
				.getValue(
						"http://schemas.openxmlformats.org/wordprocessingml/2006/main",
						"usb0");

		if (str != null) {
			setUsb0Data(parseHexOrNull(str));
		}
		str = attributes
				.getValue(
						"http://schemas.openxmlformats.org/wordprocessingml/2006/main",
						"usb1");

		if (str != null) {
			setUsb1Data(parseHexOrNull(str));
		}
		str = attributes
				.getValue(
						"http://schemas.openxmlformats.org/wordprocessingml/2006/main",
						"usb2");

		if (str != null) {
			setUsb2Data(parseHexOrNull(str));
		}
		str = attributes
				.getValue(
						"http://schemas.openxmlformats.org/wordprocessingml/2006/main",
						"usb3");

		if (str != null) {
			setUsb3Data(parseHexOrNull(str));
		}
		super.startElement(uri, localName, qName, attributes);

	}

	public void setCsb0Data(byte[] csbData) {
		csb0Data = csbData;
	}

}
