/*
 * Parsed XML element that collects the text of matching child elements into a list of header
 * strings and passes every other child to XmlElement3.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class HeaderElement2 extends XmlElement3 {

	public HeaderElement2(int parentOffset, int token) {
		super(parentOffset, token);
	}

	@Override
	public void applyChild(int parentOffset, int token, ChildElement3 childElement) {
		if (parentOffset == 0) {
			switch (token) {
			case 980:
				setHeader(((XmlElement3) childElement).getText());
				return;
			}
		}
		super.applyChild(parentOffset, token, childElement);
	}

    /**
     * Null until the first header arrives; each header is appended rather than replacing the
     * previous one.
     */
    public List headers;

    public void setHeader(String header) {
        if (headers == null) {
            headers = new ArrayList();
        }
        headers.add(header);
    }

}
