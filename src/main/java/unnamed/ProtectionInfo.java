/*
 * Holds protection settings read from an XML element's attributes: algorithm name, hash, salt,
 * reservation password, spin count, user name and the read-only recommendation.
 */
package unnamed;

import org.xml.sax.Attributes;

public class ProtectionInfo extends XmlElement3
{
	public String userName;
	public String algorithmName;
	public Boolean readOnlyRecommended;
	public byte[] hashValue;
	public byte[] reservationPassword;
	public byte[] saltValue;
	public Long spinCount;
	public ProtectionInfo(int ns, int nm) { super(ns, nm); }					
	public void setSaltValue(byte[] saltValue) { this.saltValue = saltValue; }
	public void setAlgorithmName(String algorithmName) { this.algorithmName = algorithmName; }					
	public void setReservationPassword(byte[] reservationPassword) { this.reservationPassword = reservationPassword; }					
	public void setUserName(String userName) { this.userName = userName; }					
	@Override
	public void attachChild(int ns, int nm, ChildElement3 item) { super.attachChild(ns, nm, item); }					
	public void setReadOnlyRecommended(Boolean readOnlyRecommended) { this.readOnlyRecommended = readOnlyRecommended; }					
	/**
	 * Each recognised attribute is parsed and stored only when present, so an absent one keeps its
	 * previous value. Byte values go through parseHexOrNull, spinCount through getLong and
	 * readOnlyRecommended through BooleanParser. The base startElement runs last, after the fields
	 * are set.
	 */
	@Override
	public void startElement(String uri, String str, String str1, Attributes attributes) {
		// This local shadows the hashValue field and holds each attribute's text in turn; the
		// field itself is set only through setHashValue.
		String hashValue;
		String str3;
		if ((hashValue = attributes.getValue("algorithmName")) != null)
			setAlgorithmName(hashValue);
		if ((hashValue = attributes.getValue("hashValue")) != null)
			setHashValue(parseHexOrNull(hashValue));
		if ((hashValue = attributes.getValue("readOnlyRecommended")) != null)
			setReadOnlyRecommended(BooleanParser.valueOf(hashValue));
		if ((hashValue = attributes.getValue("reservationPassword")) != null)
			setReservationPassword(parseHexOrNull(hashValue));
		if ((hashValue = attributes.getValue("saltValue")) != null)
			setSaltValue(parseHexOrNull(hashValue));
		if ((hashValue = attributes.getValue("spinCount")) != null)
			setSpinCount(getLong(hashValue));
		if ((str3 = attributes.getValue("userName")) != null)
			setUserName(str3);
		super.startElement(uri, str, str1, attributes);
	}					
	public void setSpinCount(Long spinCount) { this.spinCount = spinCount; }					
	public void setHashValue(byte[] hashValue) { this.hashValue = hashValue; }					
}
