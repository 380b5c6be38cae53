/*
 * Decodes and encodes a BER value: an OCTET STRING (tag 4) wrapping a SEQUENCE (tag 48) of six
 * fields in a fixed order, which readFrom and writeTo share. The length methods build on each
 * other: computeContentLength sums the six fields, getSequenceLength adds the SEQUENCE header, and
 * getEncodedLength adds the outer header. readFrom also records offsets that change what
 * getSecurityParametersLength and getEndOffset return. Keys, auth and privacy modules are only
 * stored and returned here.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

public class SnmpV3Message implements IndexListener {
  private byte[] authenticationKey;
  private byte[] privacyKey;

  private UserName engineId = new UserName();
  private ObjectKey engineBoots = new ObjectKey();
  private ObjectKey engineTime = new ObjectKey();

  private UserName scopedPdu = new UserName();

  private AuthProtocol authModule = null;
  private PrivProtocol privModule = null;

  private UserName authenticationParameters = new UserName();
  private UserName userName = new UserName();
  /**
   * version is set only through onIndexChanged and stays -1 until then; getEndOffset adds it.
   */
  private int version = -1;
  private int securityParametersLength = -1;
  /**
   * startOffset is -1 until readFrom runs; after decoding it holds the number of bytes consumed,
   * not a stream position.
   */
  private int startOffset = -1;

  /**
   * Everything in the encoding except the userName payload and the whole authentication parameters
   * field.
   */
  private int computeHeaderLength() {
    return getEncodedLength() - (userName.getPayloadLength() + authenticationParameters.getEncodedLength());
  }

  @Override
  public int getSequenceLength() {
    int contentLength = computeContentLength();
    // Adds the length field and one tag byte. Example: 100 content bytes with a one-byte length
    // field give 102.
    return contentLength + (BerCodec.getLengthBytes(contentLength) + 1);
  }

  @Override
  public void readFrom(BerInput in) throws IOException {

    long position = in.getPosition();
    ByteHolder header;
    // Briefly holds the start position so the bytes consumed can be computed at the end of
    // decoding.
    startOffset = (int) position;
    header = new ByteHolder();
    int length = BerCodec.decodeHeader(in, header);
    long position2 = in.getPosition();
    // Tag 4 is a BER OCTET STRING; any other tag aborts decoding after logging the same message
    // that is thrown.
    if (header.getValue() != 4) {
      String str =
        "BER decoding error: Expected BER OCTETSTRING "
          + "but found: "
          + (int) header.getValue();
      Log.error(str);
      throw new IOException(str);
    }

    int sequenceLength = BerCodec.decodeHeader(in, header);
    long position3 = in.getPosition();
    // Tag 48 (0x30) is a BER SEQUENCE.
    if (header.getValue() != 48) {
      String str =
        "BER decoding error: Expected BER SEQUENCE"
          + " but found: "
          + (int) header.getValue();
      Log.error(str);
      throw new IOException(str);
    }

    // Fields are decoded in the same order writeTo encodes them; changing one order breaks round
    // trips.
    engineId.decode(in);
    engineBoots.decode(in);
    engineTime.decode(in);
    scopedPdu.decode(in);
    // Bytes from the outer header through the fourth field.
    this.securityParametersLength = (int) (in.getPosition() - position);

    position = in.getPosition();
    userName.decode(in);
    long userNameEnd = in.getPosition();
    // Adds userName's header bytes but not its payload. Example: start at 0, four fields ending at
    // 40, userName spanning 40 to 52 with a 10-byte payload gives 40 + 2 = 42.
    securityParametersLength = (int) ((userNameEnd - position) - userName.getPayloadLength()) + securityParametersLength;
    authenticationParameters.decode(in);
    // Converts the stored start position into the total bytes this message consumed.
    this.startOffset = (int) (in.getPosition() - startOffset);

    // verify the decoded lengths against both headers read above
    if (BerCodec.isLengthCheckEnabled()) {
      // The SEQUENCE length is compared with bytes read after the SEQUENCE header, and the OCTET
      // STRING length with bytes read after the outer header; a mismatch is handled by
      // checkLength.
      BerCodec.checkLength(
        sequenceLength,
        (int) (in.getPosition() - position3),
        this);
      BerCodec.checkLength(
        length,
        (int) (in.getPosition() - position2),
        this);
    }
  }

  @Override
  public void writeTo(OutputStream out) throws IOException {
    // Headers are written with lengths computed from the current fields, so the fields must be set
    // before writing.
    BerCodec.encodeHeader(out, 4, getSequenceLength());
    BerCodec.encodeHeader(out, 48, computeContentLength());
    engineId.encode(out);
    engineBoots.encode(out);
    engineTime.encode(out);
    scopedPdu.encode(out);
    userName.encode(out);
    authenticationParameters.encode(out);
  }

  public void setAuthModule(AuthProtocol authModule) {
    this.authModule = authModule;
  }

  public void setPrivModule(PrivProtocol privModule) {
    this.privModule = privModule;
  }

  public void setScopedPdu(UserName scopedPdu) {
    this.scopedPdu = scopedPdu;
  }

  @Override
  public int getEncodedLength() {
    // Wraps the sequence in one more header. Example: a 102-byte sequence with a one-byte length
    // field gives 104.
    int sequenceLength = getSequenceLength();
    return sequenceLength + (BerCodec.getLengthBytes(sequenceLength) + 1);
  }

  public void setEngineBoots(int engineBoots) {
    this.engineBoots.setValue(engineBoots);
  }

  public void setEngineTime(int engineTime) {
    this.engineTime.setValue(engineTime);
  }

  public void setAuthenticationParameters(UserName authenticationParameters) {
    this.authenticationParameters = authenticationParameters;
  }

  public int estimateLength(int mpLevel) {
    EngineSettings snmpEngineFactoryImpl = EngineSettings.getInstance();
    // With no authentication, the field is counted as 2 bytes. Level 2 adds room for the largest
    // authentication parameters plus their length field and tag, and level 3 also adds the privacy
    // parameters.
    int available = 2;
    if (mpLevel > 1) { // auth
      available = snmpEngineFactoryImpl.getMaxAuthParamsLength() + BerCodec.getLengthBytes(snmpEngineFactoryImpl.getMaxAuthParamsLength()) + 1;
      if (mpLevel == 3) { // priv
        available += snmpEngineFactoryImpl.getMaxPrivParamsLength() + BerCodec.getLengthBytes(snmpEngineFactoryImpl.getMaxPrivParamsLength()) + 1;
      }
    }
    // A fixed 80 bytes is added for the rest of the content, then the total is wrapped in one
    // header. Example: level 1 gives 82 plus its header bytes.
    available += 4 + 76;

    return available + (BerCodec.getLengthBytes(available) + 1);
  }

  public void setUserName(UserName userName) {
    this.userName = userName;
  }

  @Override
  public void onIndexChanged(int version) {
    this.version = version;
  }

  public byte[] getEngineId() {
    return engineId.getValue();
  }

  public int getEngineBoots() {
    return engineBoots.getValue();
  }

  public int getEngineTime() {
    return engineTime.getValue();
  }

  public int computeContentLength() {
    int contentLength =
      this.engineId.getEncodedLength() +
      this.engineBoots.getEncodedLength() +
      this.engineTime.getEncodedLength() +
      this.scopedPdu.getEncodedLength() +
      this.userName.getEncodedLength() +
      this.authenticationParameters.getEncodedLength();
    return contentLength;
  }

  public UserName getAuthenticationParameters() {
    return authenticationParameters;
  }

  public UserName getUserName() {
    return userName;
  }

  public int getVersion() {
    return version;
  }

  public int getSecurityParametersLength() {
    // Returns the value recorded by readFrom; a message that was never decoded computes it from
    // its current fields.
    return (securityParametersLength >= 0)
      ? securityParametersLength
      : computeHeaderLength();
  }


  public int getEndOffset() {
    // After decoding, this is bytes consumed plus version; otherwise it is version plus the
    // encoded length. Example: version 10 and 60 bytes consumed gives 70.
    return (startOffset >= 0)
      ? startOffset + getVersion()
      : getVersion() + getEncodedLength();
  }

  public void setAuthenticationKey(byte[] authenticationKey) {
    this.authenticationKey = authenticationKey;
  }

  public UserName getScopedPdu() {
    return scopedPdu;
  }

  public void setPrivacyKey(byte[] privacyKey) {
    this.privacyKey = privacyKey;
  }

  public void setEngineId(byte[] engineId) {
    // A null engine ID is rejected with NullPointerException; otherwise the bytes are passed to
    // the existing field's assign.
    if (engineId == null) {
      throw new NullPointerException("Authoritative engine ID must not be null");
    }
    this.engineId.assign(engineId);
  }

  public byte[] getAuthenticationKey() {
    return authenticationKey;
  }

  public byte[] getPrivacyKey() {
    return privacyKey;
  }

  public AuthProtocol getAuthModule() {
    return authModule;
  }

  public PrivProtocol getPrivModule() {
    return privModule;
  }
}
