package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

/**
 * Keeps every child record in order, with no filtering.
 */
public class UriElement2 extends XmlElement3 {
	public List children;
	public String uri;

	public UriElement2(final int n, final int n2) {
		super(n, n2);
	}

	@Override
	public void onRecord(final int n, final int n2, final XmlRecord child) {
		// The record ids are ignored and every child is added, so nothing reaches the superclass
		// handler.
		this.addChild(child);
	}

	public void addChild(final Object o) {
		// Created lazily, so children stays null when there are no child records.
		if (this.children == null) {
			this.children = new ArrayList();
		}
		this.children.add(o);
	}

	@Override
	public void startElement(final String s, final String s2, final String s3, final Attributes attributes) {
		// The uri is stored only when present, and the superclass runs afterwards.
		final String value = attributes.getValue("uri");
		if (value != null) {
			this.setUri(value);
		}
		super.startElement(s, s2, s3, attributes);
	}

	public void setUri(final String uri) {
		this.uri = uri;
	}
}
