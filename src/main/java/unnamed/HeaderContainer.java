/*
 * Gathers the text of each child with uri 0 and tag 980 into a headers list, in the order the
 * children arrive. Every other child goes to the superclass.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class HeaderContainer extends ParsedElement {

    public List headers;
	public HeaderContainer(int uri, int tag) {
		super(uri, tag);
	}

	@Override
	public void attachChild(int uri, int tag, ChildElement3 child) {
		if (uri == 0) {
			switch (tag) {
			case 980:
				setHeader(((ParsedElement) child).getText());
				return;
			}
		}
		super.attachChild(uri, tag, child);
	}

	/**
	 * Headers accumulate, and duplicates are kept.
	 */
	public void setHeader(String header) {
        if (headers == null) {
            headers = new ArrayList();
        }
        headers.add(header);
    }
}
