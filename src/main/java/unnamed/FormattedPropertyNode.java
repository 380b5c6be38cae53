/*
 * Holds the parsed content of one XML property element. startElement reads four attributes: fmtid,
 * linkTarget, name and pid. attachChild copies a namespace 19 child's text, number, bytes or the
 * node itself into a field chosen by the child's type code. Children in other namespaces, or with
 * unlisted codes, pass to XmlElement3.attachChild. Every setter overwrites its field, so the last
 * child of a code wins.
 */
package unnamed;

import java.math.BigDecimal;
import java.math.BigInteger;

import org.xml.sax.Attributes;

public class FormattedPropertyNode extends XmlElement3 {
	/**
	 * fmtid, linkTarget and name come from the attributes of the same names and stay null when
	 * those attributes are absent.
	 */
	public String fmtid;

	public String linkTarget;

	public Boolean booleanValue;

	/**
	 * Primitive, so it reads 0 both when the pid attribute is missing and when it is "0".
	 */
	public int pid;

	/**
	 * text and text2 through text6 take the child's getText() for codes 0x330, 0x182, 0x1f5,
	 * 0x265, 0x47f and 0x480, in that order.
	 */
	public String text2;

	public String text3;

	public String text4;

	/**
	 * Keeps the code 0x27b child node itself rather than a value read from it; simpleElement2 does
	 * the same for code 0x355.
	 */
	public XmlElement3 simpleElement;

	public PlainElement plainElement;

	public PassThroughElement2 passThroughElement;

	/**
	 * Filled from code 0x3fa; shortValue2 below is filled from 0x7c4.
	 */
	public Short shortValue;

	public BigDecimal decimalValue;

	public ParagraphProps paragraphProps;

	public EmbeddedBinary embeddedBinary;

	public ArrayTypeElement arrayTypeElement;

	public XmlElement3 simpleElement2;

	public Byte byteValue;

	public Short shortValue2;

	public Double doubleValue;

	public Float floatValue;

	public BigInteger bigIntegerValue;

	/**
	 * Filled from code 0x417, using the same getter as integerValue (0x3fb) and integerValue2
	 * (0x7c5).
	 */
	public Integer integerValue3;

	/**
	 * Filled from code 0x3fc; longValue2 and longValue3 are filled from 0x7c6 and 0x7c9.
	 */
	public Long longValue;

	/**
	 * bytes1 through bytes6 hold getBytes() of codes 0x15c, 0x532, 0x54c, 0x54d, 0x6fd and 0x704
	 * respectively.
	 */
	public byte[] bytes1;

	public Integer integerValue;

	public Long longValue2;

	public Integer integerValue2;

	public Long longValue3;

	public byte[] bytes2;

	public byte[] bytes3;

	public byte[] bytes4;

	public byte[] bytes5;

	public String text;

	public String text5;

	public String text6;

	public byte[] bytes6;

	public String name;

	public FormattedPropertyNode(int namespaceId, int type) {
		super(namespaceId, type);
	}

	public void setFmtid(String fmtid) {
		this.fmtid = fmtid;
	}

	public void setLinkTarget(String linkTarget) {
		this.linkTarget = linkTarget;
	}

	public void setBooleanValue(Boolean booleanValue) {
		this.booleanValue = booleanValue;
	}

	public void setPid(int pid) {
		this.pid = pid;
	}

	public void setText2(String text2) {
		this.text2 = text2;
	}

	public void setText3(String text3) {
		this.text3 = text3;
	}

	public void setText4(String text4) {
		this.text4 = text4;
	}

	public void setSimpleElement(XmlElement3 simpleElement) {
		this.simpleElement = simpleElement;
	}

	public void setPlainElement(PlainElement plainElement) {
		this.plainElement = plainElement;
	}

	public void setPassThroughElement(PassThroughElement2 passThroughElement) {
		this.passThroughElement = passThroughElement;
	}

	public void setShortValue(Short shortValue) {
		this.shortValue = shortValue;
	}

	public void setDecimalValue(BigDecimal decimalValue) {
		this.decimalValue = decimalValue;
	}

	/**
	 * Each namespace 19 code either reads a value through an XmlElement3 getter or casts the child
	 * to a specific node type. A child of the wrong class makes that cast throw ClassCastException
	 * before any field changes.
	 */
	@Override
	public void attachChild(int namespaceId, int type, ChildElement3 child) {
		if (namespaceId == 19) {
			switch (type) {
				case 0x00000108:
					setParagraphProps((ParagraphProps) child);
					return;

				case 0x0000015c: {
					setBytes1(((XmlElement3) child).getBytes());
					return;
				}

				case 0x0000016e:
					setBooleanValue(((XmlElement3) child).getBooleanValue());
					return;

				case 0x00000182:
					setText2(((XmlElement3) child).getText());
					return;

				case 0x000001f5:
					setText3(((XmlElement3) child).getText());
					return;

				case 0x00000265:
					setText4(((XmlElement3) child).getText());
					return;

				case 0x0000027b:
					setSimpleElement((XmlElement3) child);
					return;

				case 0x0000028a:
					setDecimalValue(((XmlElement3) child).getBigDecimal());
					return;

				case 0x00000316:
					setPlainElement((PlainElement) child);
					return;

				case 0x00000330:
					setText(((XmlElement3) child).getText());
					return;

				case 0x00000355:
					setSimpleElement2((XmlElement3) child);
					return;

				// Codes 0x3f9 to 0x3fc are read as byte, short, integer and long; for example, a
				// child of code 0x3fb lands in integerValue.
				case 0x000003f9:
					setByteValue(((XmlElement3) child).getByteValue());
					return;
				case 0x000003fa:
					setShortValue(((XmlElement3) child).getShortValue());
					return;
				case 0x000003fb:
					setIntegerValue(((XmlElement3) child).getIntegerValue());
					return;
				case 0x000003fc:
					setLongValue(((XmlElement3) child).getLongValue());
					return;
				case 0x00000417:
					setIntegerValue3(((XmlElement3) child).getIntegerValue());
					return;
				case 0x0000047f: {
					setText5(((XmlElement3) child).getText());
					return;
				}

				case 0x00000480: {
					setText6(((XmlElement3) child).getText());
					return;
				}

				case 0x00000512:
					setPassThroughElement((PassThroughElement2) child);
					return;

				case 0x00000532:
					setBytes2(((XmlElement3) child).getBytes());
					return;

				case 0x0000054c:
					setBytes3(((XmlElement3) child).getBytes());
					return;

				case 0x0000054d: {
					setBytes4(((XmlElement3) child).getBytes());
					return;
				}

				// Code 0x5de is read as a float and the next code, 0x5df, as a double.
				case 0x000005de:
					setFloatValue(((XmlElement3) child).getFloatValue());
					return;
				case 0x000005df:
					setDoubleValue(((XmlElement3) child).getDoubleValue());
					return;

				case 0x000006fd: {
					setBytes5(((XmlElement3) child).getBytes());
					return;
				}

				case 0x00000704: {
					setBytes6(((XmlElement3) child).getBytes());
					return;
				}

				// Codes 0x7c4 to 0x7c7 are read as short, integer, long and then BigInteger; 0x7c8
				// is not listed, so it goes to the superclass.
				case 0x000007c4:
					setShortValue2(((XmlElement3) child).getShortValue());
					return;

				case 0x000007c5:
					setIntegerValue2(((XmlElement3) child).getIntegerValue());
					return;
				case 0x000007c6:
					setLongValue2(((XmlElement3) child).getLongValue());
					return;
				case 0x000007c7:
					setBigIntegerValue(((XmlElement3) child).getBigInteger());
					return;
				case 0x000007c9:
					setLongValue3(((XmlElement3) child).getLongValue());
					return;

				case 0x000007ee:
					setArrayTypeElement((ArrayTypeElement) child);
					return;

				case 0x000007fb:
					setEmbeddedBinary((EmbeddedBinary) child);
					return;

				// Unlisted namespace 19 codes reach the superclass, the same as every other
				// namespace.
				default:
					break;
			}
		}
		super.attachChild(namespaceId, type, child);
	}

	public void setParagraphProps(ParagraphProps paragraphProps) {
		this.paragraphProps = paragraphProps;
	}

	public void setEmbeddedBinary(EmbeddedBinary embeddedBinary) {
		this.embeddedBinary = embeddedBinary;
	}

	public void setArrayTypeElement(ArrayTypeElement arrayTypeElement) {
		this.arrayTypeElement = arrayTypeElement;
	}

	public void setSimpleElement2(XmlElement3 simpleElement2) {
		this.simpleElement2 = simpleElement2;
	}

	public void setByteValue(Byte byteValue) {
		this.byteValue = byteValue;
	}

	public void setShortValue2(Short shortValue) {
		this.shortValue2 = shortValue;
	}

	public void setIntegerValue(Integer integerValue) {
		this.integerValue = integerValue;
	}

	public void setLongValue(Long longValue) {
		this.longValue = longValue;
	}

	public void setDoubleValue(Double doubleValue) {
		this.doubleValue = doubleValue;
	}

	public void setFloatValue(Float floatValue) {
		this.floatValue = floatValue;
	}

	public void setBigIntegerValue(BigInteger bigIntegerValue) {
		this.bigIntegerValue = bigIntegerValue;
	}

	public void setIntegerValue3(Integer integerValue3) {
		this.integerValue3 = integerValue3;
	}

	public void setLongValue2(Long longValue) {
		this.longValue2 = longValue;
	}

	public void setBytes1(byte[] bytes1) {
		this.bytes1 = bytes1;
	}

	public void setLongValue3(Long longValue) {
		this.longValue3 = longValue;
	}

	public void setIntegerValue2(Integer integerValue) {
		this.integerValue2 = integerValue;
	}

	public void setBytes2(byte[] bytes2) {
		this.bytes2 = bytes2;
	}

	public void setBytes3(byte[] bytes3) {
		this.bytes3 = bytes3;
	}

	public void setBytes4(byte[] bytes4) {
		this.bytes4 = bytes4;
	}

	public void setBytes5(byte[] bytes5) {
		this.bytes5 = bytes5;
	}

	public void setBytes6(byte[] bytes6) {
		this.bytes6 = bytes6;
	}

	public void setText(String text) {
		this.text = text;
	}

	public void setText5(String text5) {
		this.text5 = text5;
	}

	public void setText6(String text6) {
		this.text6 = text6;
	}

	public void setName(String name) {
		this.name = name;
	}

	/**
	 * Each attribute is applied only when present, so a missing one leaves any earlier value in
	 * place; the superclass handles the tag last.
	 */
	@Override
	public void startElement(String uri, String localName, String qName, Attributes attributes) {
		String sub = attributes.getValue("fmtid");
		if (sub != null) {
			setFmtid(sub);
		}
		sub = attributes.getValue("linkTarget");
		if (sub != null) {
			setLinkTarget(sub);
		}
		sub = attributes.getValue("name");
		if (sub != null) {
			setName(sub);
		}
		sub = attributes.getValue("pid");
		if (sub != null) {
			// Integer.parseInt throws NumberFormatException for a non-numeric pid such as "a1" or
			// "", so super.startElement is then never reached.
			setPid(Integer.parseInt(sub));
		}
		super.startElement(uri, localName, qName, attributes);
	}
}
