/*
 * Holds the attributes and child exceptions of a latent-styles element read from WordprocessingML.
 * startElement copies six default attributes into fields before the superclass sees the tag.
 * attachChild collects matching children into a list that is created lazily.
 */
package unnamed;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public class LatentStylesElement extends XmlElement3 {
	public BigInteger count;
	public BigInteger defUIPriority;
	public Subsetted defLockedState;
	public Subsetted defQFormat;
	public Subsetted defSemiHidden;
	public Subsetted defUnhideWhenUsed;
	/**
	 * Stays null until the first exception is added, so readers must treat null as no exceptions.
	 * The entries are LatentStyleElement instances, kept in the order they were attached.
	 */
	public List latentStyleExceptions;

	public LatentStylesElement(int paramInt1, int paramInt2) {
		super(paramInt1, paramInt2);
	}

	public void setCount(BigInteger paramBigInteger) {
		this.count = paramBigInteger;
	}

	public void setDefUIPriority(BigInteger paramBigInteger) {
		this.defUIPriority = paramBigInteger;
	}

	@Override
	public void attachChild(int namespaceId, int nameId, final ChildElement3 paramXmlTree) {
		// Only namespace id 35 with name id 1153 is kept here. Any other pair, including other
		// names in namespace 35, falls through both switches to the superclass.
		switch (namespaceId) {
		case 35:
			switch (nameId) {
			case 1153:
				// The cast assumes the child for this id pair is a LatentStyleElement; any other
				// type raises ClassCastException.
				addException((LatentStyleElement) paramXmlTree);
				return;
			}
		}
		super.attachChild(namespaceId, nameId, paramXmlTree);
	}

	/**
	 * Appends without checking, so repeated children are all kept.
	 */
	public void addException(LatentStyleElement paramLatentStyleException) {
		if (this.latentStyleExceptions == null) {
			this.latentStyleExceptions = new ArrayList();
		}
		this.latentStyleExceptions.add(paramLatentStyleException);
	}

	@Override
	public void startElement(String paramString1, String paramString2, String paramString3,
			Attributes paramAttributes) {
		// Each attribute is looked up in the main WordprocessingML namespace. An absent attribute
		// leaves its field as it was, which is null on a new element.
		final String str1 = paramAttributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main",
				"count");
		if (str1 != null) {
			setCount(parseBigInteger(str1));
		}
		final String str2 = paramAttributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main",
				"defLockedState");
		if (str2 != null) {
			setDefLockedState(new Subsetted(str2));
		}
		final String str3 = paramAttributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main",
				"defQFormat");
		if (str3 != null) {
			setDefQFormat(new Subsetted(str3));
		}
		final String str4 = paramAttributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main",
				"defSemiHidden");
		if (str4 != null) {
			setDefSemiHidden(new Subsetted(str4));
		}
		final String str5 = paramAttributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main",
				"defUIPriority");
		if (str5 != null) {
			setDefUIPriority(parseBigInteger(str5));
		}
		final String str6 = paramAttributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main",
				"defUnhideWhenUsed");
		if (str6 != null) {
			setDefUnhideWhenUsed(new Subsetted(str6));
		}
		super.startElement(paramString1, paramString2, paramString3, paramAttributes);
	}

	public void setDefLockedState(Subsetted paramSubsetted) {
		this.defLockedState = paramSubsetted;
	}

	public void setDefQFormat(Subsetted paramSubsetted) {
		this.defQFormat = paramSubsetted;
	}

	public void setDefSemiHidden(Subsetted paramSubsetted) {
		this.defSemiHidden = paramSubsetted;
	}

	public void setDefUnhideWhenUsed(Subsetted paramSubsetted) {
		this.defUnhideWhenUsed = paramSubsetted;
	}
}
