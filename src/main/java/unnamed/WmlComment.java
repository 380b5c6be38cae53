/*
 * Element for a comment that records an initials attribute and gathers paragraph, table and
 * group-35 children into one ordered list. startElement stores initials from the wordprocessingml
 * namespace before passing on to RevisionElement4. createChild builds a ChildElementContainer for
 * group 16 tag 1321, and attachChild appends the listed children and forwards the rest to the
 * superclass.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public class WmlComment
extends RevisionElement4
{

	public WmlComment(int group, int tag) {
		super(group, tag);
	}

	/**
	 * A matching group and tag append the child to children and return; the cast requires it to be
	 * an XmlElement3. Unlisted tags in groups 16 and 35, and every other group, fall through to
	 * the superclass.
	 */
	@Override
	public void attachChild(int group, int tag, ChildElement3 child) {
		switch (group) {
		case GROUP_DEC_16:
			switch (tag) {
				// TAG_DEC_16_NON_XD_P and TAG_DEC_16_XD_P are both 1321, so a tag-1321 child built
				// by createChild is also one this method appends.
				case TAG_DEC_16_NON_XD_P:
				case TAG_DEC_16_NON_XD_TBL:
					addChild((XmlElement3) child); return;
			}
			break;
		case GROUP_DEC_35:
			switch (tag) {
				case TAG_DEC_35_AUTOTITLECAPTION:
				case TAG_DEC_35_BIDI:
				case TAG_DEC_35_BIDIVISUAL:
				case TAG_DEC_35_BODYDIV:
				case TAG_DEC_35_CANTSPLIT:
				case TAG_DEC_35_CNFSTYLE:
				case TAG_DEC_35_CODE:
				case TAG_DEC_35_CODEINSERTED:
				case TAG_DEC_35_CODEINSERTEDMOVE:
				case TAG_DEC_35_CODEMOVE:
				case TAG_DEC_35_DELEXT:
				case TAG_DEC_35_DISPLACEDBYCUSTOMXML:
				case TAG_DEC_35_DIVASSOCIATE:
				case TAG_DEC_35_DIVID:
				case TAG_DEC_35_DOCID:
				case TAG_DEC_35_DOCINSERTED:
				case TAG_DEC_35_DOCINSERTEDMOVE:
				case TAG_DEC_35_DOCMOVE:
				case TAG_DEC_35_GRIDSPAN:
				case TAG_DEC_35_HENCODE:
				case TAG_DEC_35_HENCODEINSERTED:
				case TAG_DEC_35_HENCODEINSERTEDMOVE:
				case TAG_DEC_35_HENCODEMOVE:
				case TAG_DEC_35_HOUND:
				case TAG_DEC_35_LASTROW:
				case TAG_DEC_35_MAC:
				case TAG_DEC_35_REVISION:
				case TAG_DEC_35_TOPLINEPUNCT:
					addChild((XmlElement3) child); return;
			}
			break;
		}
		super.attachChild(group, tag, child);
	}

	public void setInitials(String initials) { this.initials = initials; }

	/**
	 * Only group 16 tag 1321 is built here; tag 1322 and every group-35 tag are created by the
	 * superclass, even though attachChild collects them.
	 */
	@Override
	public ChildElement3 createChild(int group, int tag) {
		switch (group) {
		case GROUP_DEC_16:
			switch (tag) {
				case TAG_DEC_16_XD_P:
					return new ChildElementContainer(group, tag);
			}
			break;
		}
		return super.createChild(group, tag);
	}

	/**
	 * Creates the list lazily, so children stays null until the first matching child.
	 */
	public void addChild(XmlElement3 element) {
		if( this.children == null )
			this.children = new ArrayList();
		this.children.add(element);
	}

	@Override
	public void startElement(String uri, String name, String qname, Attributes atts) {
		String value;
		// Matched by namespace URI and local name, so the prefix used in the document does not
		// matter; when the attribute is absent, initials keeps its prior value.
		value = atts.getValue( "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "initials" );
		if( value != null )
			setInitials( value );

		super.startElement( uri, name, qname, atts );
	}

	public String initials;
	public List children;

	private static final int GROUP_DEC_16 = 16;
	private static final int GROUP_DEC_35 = 35;

	/**
	 * The NON_XD_P and XD_P constants share the value 1321; changing one without the other splits
	 * the createChild and attachChild cases.
	 */
	private static final int TAG_DEC_16_NON_XD_P = 1321;
	private static final int TAG_DEC_16_NON_XD_TBL = 1322;
	private static final int TAG_DEC_16_XD_P = 1321;
	private static final int TAG_DEC_35_AUTOTITLECAPTION = 1043;
	private static final int TAG_DEC_35_BIDI = 1239;
	private static final int TAG_DEC_35_BIDIVISUAL = 1240;
	private static final int TAG_DEC_35_BODYDIV = 1241;
	private static final int TAG_DEC_35_CANTSPLIT = 1242;
	private static final int TAG_DEC_35_CNFSTYLE = 1472;
	private static final int TAG_DEC_35_CODE = 598;
	private static final int TAG_DEC_35_CODEINSERTED = 599;
	private static final int TAG_DEC_35_CODEINSERTEDMOVE = 1399;
	private static final int TAG_DEC_35_CODEMOVE = 600;
	private static final int TAG_DEC_35_DELEXT = 532;
	private static final int TAG_DEC_35_DISPLACEDBYCUSTOMXML = 1875;
	private static final int TAG_DEC_35_DIVASSOCIATE = 601;
	private static final int TAG_DEC_35_DIVID = 235;
	private static final int TAG_DEC_35_DOCID = 1237;
	private static final int TAG_DEC_35_DOCINSERTED = 1238;
	private static final int TAG_DEC_35_DOCINSERTEDMOVE = 364;
	private static final int TAG_DEC_35_DOCMOVE = 365;
	private static final int TAG_DEC_35_GRIDSPAN = 602;
	private static final int TAG_DEC_35_HENCODE = 603;
	private static final int TAG_DEC_35_HENCODEINSERTED = 604;
	private static final int TAG_DEC_35_HENCODEINSERTEDMOVE = 606;
	private static final int TAG_DEC_35_HENCODEMOVE = 605;
	private static final int TAG_DEC_35_HOUND = 663;
	private static final int TAG_DEC_35_LASTROW = 1369;
	private static final int TAG_DEC_35_MAC = 1639;
	private static final int TAG_DEC_35_REVISION = 533;
	private static final int TAG_DEC_35_TOPLINEPUNCT = 1398;
	
}
