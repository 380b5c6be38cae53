/*
 * Page ranges as the user typed them, such as "1-3,5,8-", checked with PrintPageRanges: parse gives
 * null for text that is no page range, and a blank text stands for all pages.
 */
package unnamed;

import java.io.Serializable;

public class PageRange implements Serializable {
	private static final long serialVersionUID = 1L;

	private final String text;

	private PageRange(String text) {
		this.text = text;
	}

	public static PageRange parse(String text) {
		return (PrintPageRanges.parseRanges(text) != null) ? new PageRange(text.trim()) : null;
	}

	public String asText() {
		return text;
	}
}
