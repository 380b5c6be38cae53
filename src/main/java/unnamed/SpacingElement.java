/*
 * Holds spacing attributes read from a WordprocessingML start tag. startElement parses up to eight
 * attributes into typed fields and then hands the tag to XmlElement3, while children go straight
 * to the superclass.
 */
package unnamed;

import java.math.BigInteger;

import org.xml.sax.Attributes;

public class SpacingElement extends XmlElement3 {

	/**
	 * A field stays null when its attribute is missing from the tag. The before and after groups
	 * each have a Measure2, an autospacing flag and a line count.
	 */
	public Subsetted afterAutospacing;
	public BigInteger afterLines;
	public Measure2 after;
	public HeightRule lineRule;
	public Measure2 line;
	public Subsetted beforeAutospacing;
	public BigInteger beforeLines;
	public Measure2 before;

	public SpacingElement(int paramInt1, int paramInt2) {
		super(paramInt1, paramInt2);
	}

	@Override
	public void attachChild(int paramInt1, int paramInt2, ChildElement3 paramXmlTree) {
		super.attachChild(paramInt1, paramInt2, paramXmlTree);
	}

	public void setLineRule(HeightRule paramHeightRule) {
		this.lineRule = paramHeightRule;
	}

	public void setAfter(Measure2 paramMeasurement) {
		this.after = paramMeasurement;
	}

	public void setBefore(Measure2 paramMeasurement) {
		this.before = paramMeasurement;
	}

	public void setLine(Measure2 paramMeasurement) {
		this.line = paramMeasurement;
	}

	public void setAfterAutospacing(Subsetted paramSubsetted) {
		this.afterAutospacing = paramSubsetted;
	}

	public void setBeforeAutospacing(Subsetted paramSubsetted) {
		this.beforeAutospacing = paramSubsetted;
	}

	public void setAfterLines(BigInteger paramBigInteger) {
		this.afterLines = paramBigInteger;
	}

	public void setBeforeLines(BigInteger paramBigInteger) {
		this.beforeLines = paramBigInteger;
	}

	/**
	 * Every lookup uses the main WordprocessingML namespace, so attributes with no namespace or
	 * another namespace are not picked up. The fields are set before super.startElement runs.
	 */
	@Override
	public void startElement(String paramString1, String paramString2, String paramString3,
			Attributes paramAttributes) {
		final String str1 = paramAttributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main",
				"after");
		if (str1 != null) {
			setAfter(new Measure2(str1));
		}
		final String str2 = paramAttributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main",
				"afterAutospacing");
		if (str2 != null) {
			setAfterAutospacing(new Subsetted(str2));
		}
		final String str3 = paramAttributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main",
				"afterLines");
		if (str3 != null) {
			// The line-based counts are parsed as BigInteger, while the plain spacing values are
			// wrapped as Measure2.
			setAfterLines(parseBigInteger(str3));
		}
		final String str4 = paramAttributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main",
				"before");
		if (str4 != null) {
			setBefore(new Measure2(str4));
		}
		final String str5 = paramAttributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main",
				"beforeAutospacing");
		if (str5 != null) {
			setBeforeAutospacing(new Subsetted(str5));
		}
		final String str6 = paramAttributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main",
				"beforeLines");
		if (str6 != null) {
			setBeforeLines(parseBigInteger(str6));
		}
		// line holds the spacing value itself, while lineRule is converted by HeightRule.fromValue
		// and stored separately. The two are read independently, so either can be set without the
		// other.
		final String str7 = paramAttributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main",
				"line");
		if (str7 != null) {
			setLine(new Measure2(str7));
		}
		final String str8 = paramAttributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main",
				"lineRule");
		if (str8 != null) {
			setLineRule(HeightRule.fromValue(str8));
		}
		super.startElement(paramString1, paramString2, paramString3, paramAttributes);
	}
}
