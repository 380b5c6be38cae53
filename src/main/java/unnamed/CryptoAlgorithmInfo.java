/*
 * Holds the attributes of one parsed XML element that describes a cryptographic algorithm, its
 * provider, its hash and salt data and its spin settings. The SAX startElement callback reads each
 * attribute by name and converts it before storing it through the matching setter. Numbers go
 * through getLong, enumerated names through each enum's fromValue, and binary text through
 * parseHexOrNull. The event is then handed to XmlElement3. Child elements pass straight to the
 * superclass, so all state lives in the public fields, which callers may also set directly.
 */
package unnamed;

import org.xml.sax.Attributes;

public class CryptoAlgorithmInfo extends XmlElement3 {

	/*
	 * 
	 * Fields
	 */
	public Long algIdExt;
	public String algIdExtSource;
	public String algorithmName;
	public SchemeType cryptAlgorithmClass;
	public Long cryptAlgorithmSid;
	public TypeFilter cryptAlgorithmType;
	public String cryptProvider;
	public CryptProviderType cryptProviderType;
	public Long cryptProviderTypeExt;
	public String cryptProviderTypeExtSource;
	public byte[] hashData;
	public byte[] hashValue;
	public byte[] saltData;
	public byte[] saltValue;
	public Long spinCount;
	public Long spinValue;

	/*
	 * 
	 * Constructor
	 */
	public CryptoAlgorithmInfo(int renderOffset, int placement) {
		super(renderOffset, placement);
	}

	/*
	 * 
	 * Set-up
	 */
	public void setSaltValue(byte[] saltValue) {
		this.saltValue = saltValue;
	}

	public void setAlgorithmName(String algorithmName) {
		this.algorithmName = algorithmName;
	}

	public void setCryptProvider(String cryptProvider) {
		this.cryptProvider = cryptProvider;
	}

	public void setCryptProviderTypeExtSource(String cryptProviderTypeExtSource) {
		this.cryptProviderTypeExtSource = cryptProviderTypeExtSource;
	}

	/*
	 * 
	 * Operator
	 */
	@Override
	public void attachChild(int renderOffset, int placement, ChildElement3 group) {

		// Adds no handling of its own; children are attached exactly as XmlElement3 attaches them.
		super.attachChild(renderOffset, placement, group);
	}

	/*
	 * 
	 * Value Dealers
	 */
	public void setCryptAlgorithmType(TypeFilter cryptAlgorithmType) {
		this.cryptAlgorithmType = cryptAlgorithmType;
	}

	public void setCryptAlgorithmClass(SchemeType cryptAlgorithmClass) {
		this.cryptAlgorithmClass = cryptAlgorithmClass;
	}

	public void setCryptProviderType(CryptProviderType cryptProviderType) {
		this.cryptProviderType = cryptProviderType;
	}

	public void setAlgIdExt(Long algIdExt) {
		this.algIdExt = algIdExt;
	}

	public void setCryptAlgorithmSid(Long cryptAlgorithmSid) {
		this.cryptAlgorithmSid = cryptAlgorithmSid;
	}

	/*
	 * 
	 * Data
	 */
	@Override
	public void startElement(String uri, String qualifiedName, String reciever, Attributes attrib) {

		// Each attribute is looked up by qualified name and written only when present, so an
		// absent attribute leaves any value already in its field untouched rather than clearing
		// it.
		String temp;

		if ((temp = attrib.getValue("algIdExt")) != null) {
			// The numeric attributes, such as algIdExt, cryptAlgorithmSid and the spin values, all
			// use the getLong conversion that this class inherits.
			this.setAlgIdExt(this.getLong(temp));
		}

		if ((temp = attrib.getValue("algIdExtSource")) != null) {
			this.setAlgIdExtSource(temp);
		}

		if ((temp = attrib.getValue("algorithmName")) != null) {
			this.setAlgorithmName(temp);
		}
		if ((temp = attrib.getValue("cryptAlgorithmClass")) != null) {
			// Enumerated attributes go through each enum's own fromValue, so what an unrecognized
			// name yields is decided there, not here.
			this.setCryptAlgorithmClass(SchemeType.fromValue(temp));
		}

		if ((temp = attrib.getValue("cryptAlgorithmSid")) != null) {
			this.setCryptAlgorithmSid(this.getLong(temp));
		}

		if ((temp = attrib.getValue("cryptAlgorithmType")) != null) {
			this.setCryptAlgorithmType(TypeFilter.fromValue(temp));
		}

		if ((temp = attrib.getValue("cryptProvider")) != null) {
			this.setCryptProvider(temp);
		}

		if ((temp = attrib.getValue("cryptProviderType")) != null) {
			this.setCryptProviderType(CryptProviderType.fromValue(temp));
		}

		if ((temp = attrib.getValue("cryptProviderTypeExt")) != null) {
			this.setCryptProviderTypeExt(this.getLong(temp));
		}

		if ((temp = attrib.getValue("cryptProviderTypeExtSource")) != null) {
			this.setCryptProviderTypeExtSource(temp);
		}

		if ((temp = attrib.getValue("hashData")) != null) {
			// The four binary attributes are converted by parseHexOrNull, and the returned array
			// is stored as is, with no length check.
			this.setHashData(parseHexOrNull(temp));
		}

		if ((temp = attrib.getValue("hashValue")) != null) {
			this.setHashValue(parseHexOrNull(temp));
		}

		if ((temp = attrib.getValue("saltData")) != null) {
			this.setSaltData(parseHexOrNull(temp));
		}

		if ((temp = attrib.getValue("saltValue")) != null) {
			this.setSaltValue(parseHexOrNull(temp));
		}

		if ((temp = attrib.getValue("spinCount")) != null) {
			this.setSpinCount(this.getLong(temp));
		}

		if ((temp = attrib.getValue("spinValue")) != null) {
			this.setSpinValue(this.getLong(temp));
		}

		// The superclass sees the event only after every field is set, so its start handling
		// already finds these values.
		super.startElement(uri, qualifiedName, reciever, attrib);
	}

	public void setCryptProviderTypeExt(Long cryptProviderTypeExt) {
		this.cryptProviderTypeExt = cryptProviderTypeExt;
	}

	public void setSpinCount(Long spinCount) {
		this.spinCount = spinCount;
	}

	public void setSpinValue(Long spinValue) {
		this.spinValue = spinValue;
	}

	public void setHashData(byte b[]) {
		this.hashData = b;
	}

	public void setHashValue(byte b[]) {
		this.hashValue = b;
	}

	public void setSaltData(byte b[]) {
		this.saltData = b;
	}

	public void setAlgIdExtSource(String algIdExtSource) {
		this.algIdExtSource = algIdExtSource;
	}

}
