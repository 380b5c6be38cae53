/*
 * Element that keeps the attributes of its start tag in public fields: an algorithm name, two
 * boolean flags, hash, password and salt bytes, and a spin count. startElement parses each
 * attribute that is present and then lets ElementBase finish the tag. Children pass to ElementBase
 * unchanged.
 */
package unnamed;

import org.xml.sax.Attributes;

// Referenced classes of package unnamed:
//            ElementBase, ChildElement3, BoolValue

public class EncryptionInfo extends ElementBase
{

	public EncryptionInfo(int namespaceIndex, int elementIndex)
	{
		super(namespaceIndex, elementIndex);
	}

	public void setSaltValue(byte abyte0[])
	{
		saltValue = abyte0;
	}

	public void setAlgorithmName(String s)
	{
		algorithmName = s;
	}

	public void setContentFlag(Boolean booleanValue)
	{
		contentFlag = booleanValue;
	}

	public void setObjectsFlag(Boolean booleanValue)
	{
		objectsFlag = booleanValue;
	}

	@Override
	public void attachChild(int namespaceIndex, int elementIndex, ChildElement3 childElement3)
	{
		super.attachChild(namespaceIndex, elementIndex, childElement3);
	}

	public void setPassword(byte abyte0[])
	{
		password = abyte0;
	}

	@Override
	public void startElement(String nameSpace, String localName, String qName, Attributes attrs)
	{
		// An absent attribute leaves its field untouched, which is null on a fresh element.
		String algorithmName = attrs.getValue("algorithmName");
		if (algorithmName != null)
			setAlgorithmName(algorithmName);
		String content = attrs.getValue("content");
		if (content != null)
			setContentFlag(BooleanParser.valueOf(content));
		String hashValue = attrs.getValue("hashValue");
		if (hashValue != null)
			setHashValue(parseHexOrNull(hashValue));
		String objects = attrs.getValue("objects");
		if (objects != null)
			setObjectsFlag(BooleanParser.valueOf(objects));
		String password = attrs.getValue("password");
		if (password != null)
			setPassword(parseHexOrNull(password));
		String saltValue = attrs.getValue("saltValue");
		if (saltValue != null)
			setSaltValue(parseHexOrNull(saltValue));
		String spinCount = attrs.getValue("spinCount");
		if (spinCount != null)
			setSpinCount(getLong(spinCount));
		super.startElement(nameSpace, localName, qName, attrs);
	}

	public void setSpinCount(Long long1)
	{
		spinCount = long1;
	}

	public void setHashValue(byte abyte0[])
	{
		hashValue = abyte0;
	}

	public String algorithmName;
	public Boolean contentFlag;
	public Boolean objectsFlag;
	/**
	 * Because spinCount is a boxed Long, null means the attribute never appeared.
	 */
	public Long spinCount;
	public byte saltValue[];
	public byte hashValue[];
	public byte password[];
}
