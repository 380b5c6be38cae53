/*
 * Reads a WordprocessingML protection element's attributes into typed fields when its start tag is
 * seen. startElement looks up each attribute in the WordprocessingML main namespace and converts
 * it by kind: hex text, Base64 text, big integers, enum lookups, OptionalBoolean wrappers or plain
 * strings. Each value goes through its setter and then the base class handles the tag. An
 * attribute that is absent leaves its field untouched, so a field keeps its default null unless
 * the tag carries that attribute. attachChild keeps no children of its own and passes each one to
 * the base class.
 */
package unnamed;

import java.math.BigInteger;

import org.xml.sax.Attributes;

public class DocumentProtection
        extends XmlElement3 {
    /**
     * Each field stays null until startElement finds the matching attribute; the setters below
     * only assign and do no checking.
     */
    public OptionalBoolean formatting;
    public String cryptProviderTypeExtSource;
    public String algIdExtSource;
    public ProtectionType edit;
    public SchemeType cryptAlgorithmClass;
    /**
     * Holds the result of parseHexOrNull as it is returned; the same applies to algIdExt.
     */
    public byte[] cryptProviderTypeExt;
    /**
     * spinCount and cryptSpinCount are BigInteger, so counts above the long range are kept without
     * overflow.
     */
    public BigInteger spinCount;
    public byte[] salt;
    public CryptProviderType cryptProviderType;
    public String algorithmName;
    public byte[] hashValue;
    public byte[] saltValue;
    public TypeFilter cryptAlgorithmType;
    public OptionalBoolean enforcement;
    public String cryptProvider;
    public BigInteger cryptSpinCount;
    public byte[] algIdExt;
    public BigInteger cryptAlgorithmSid;
    public byte[] hash;

    public DocumentProtection(int namespaceId, int elementId) {
        super(namespaceId, elementId);
    }

    public void setAlgIdExt(byte[] bytes) {
        this.algIdExt = bytes;
    }

    public void setAlgIdExtSource(String value) {
        this.algIdExtSource = value;
    }

    public void setAlgorithmName(String value) {
        this.algorithmName = value;
    }

    public void setCryptAlgorithmClass(SchemeType schemeType) {
        this.cryptAlgorithmClass = schemeType;
    }

    public void setCryptAlgorithmSid(BigInteger bigInteger) {
        this.cryptAlgorithmSid = bigInteger;
    }

    public void setCryptAlgorithmType(TypeFilter typeFilter) {
        this.cryptAlgorithmType = typeFilter;
    }

    public void setCryptProvider(String value) {
        this.cryptProvider = value;
    }

    public void setCryptProviderType(CryptProviderType cryptProviderType) {
        this.cryptProviderType = cryptProviderType;
    }

    public void setCryptProviderTypeExt(byte[] bytes) {
        this.cryptProviderTypeExt = bytes;
    }

    public void setCryptProviderTypeExtSource(String value) {
        this.cryptProviderTypeExtSource = value;
    }

    public void setCryptSpinCount(BigInteger bigInteger) {
        this.cryptSpinCount = bigInteger;
    }

    @Override
    public void attachChild(int namespaceId, int elementId, ChildElement3 child) {super.attachChild(namespaceId, elementId, child);}

    public void setEdit(ProtectionType protectionType) {
        this.edit = protectionType;
    }

    public void setEnforcement(OptionalBoolean boolFlag) {
        this.enforcement = boolFlag;
    }

    public void setFormatting(OptionalBoolean boolFlag) {
        this.formatting = boolFlag;
    }

    public void setHash(byte[] bytes) {
        this.hash = bytes;
    }

    public void setHashValue(byte[] bytes) {
        this.hashValue = bytes;
    }

    public void setSalt(byte[] bytes) {
        this.salt = bytes;
    }

    public void setSaltValue(byte[] bytes) {
        this.saltValue = bytes;
    }

    public void setSpinCount(BigInteger bigInteger) {
        this.spinCount = bigInteger;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) {
        String algIdExtAttr = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "algIdExt");
        if (algIdExtAttr != null) {
            // The hex-text attributes, algIdExt and cryptProviderTypeExt, both go through
            // parseHexOrNull and store its result unchanged.
            byte[] bytes = parseHexOrNull(algIdExtAttr);
            this.setAlgIdExt(bytes);
        }

        String algIdExtSourceAttr = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "algIdExtSource");
        if (algIdExtSourceAttr != null) {
            this.setAlgIdExtSource(algIdExtSourceAttr);
        }

        String algorithmNameAttr = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "algorithmName");
        if (algorithmNameAttr != null) {
            this.setAlgorithmName(algorithmNameAttr);
        }

        String cryptAlgorithmClassAttr = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "cryptAlgorithmClass");
        if (cryptAlgorithmClassAttr != null) {
            // Enum-typed attributes are converted by each enum's own lookup, fromValue for
            // SchemeType, TypeFilter and CryptProviderType and fromLabel for ProtectionType; what
            // an unknown text yields depends on those methods.
            this.setCryptAlgorithmClass(SchemeType.fromValue(cryptAlgorithmClassAttr));
        }

        String cryptAlgorithmSidAttr = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "cryptAlgorithmSid");
        if (cryptAlgorithmSidAttr != null) {
            // sid and both spin counts share parseBigInteger; a value like "100000" is kept as
            // BigInteger 100000.
            this.setCryptAlgorithmSid(parseBigInteger(cryptAlgorithmSidAttr));
        }

        String cryptAlgorithmTypeAttr = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "cryptAlgorithmType");
        if (cryptAlgorithmTypeAttr != null) {
            this.setCryptAlgorithmType(TypeFilter.fromValue(cryptAlgorithmTypeAttr));
        }

        String cryptProviderAttr = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "cryptProvider");
        if (cryptProviderAttr != null) {
            this.setCryptProvider(cryptProviderAttr);
        }

        String cryptProviderTypeAttr = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "cryptProviderType");
        if (cryptProviderTypeAttr != null) {
            this.setCryptProviderType(CryptProviderType.fromValue(cryptProviderTypeAttr));
        }

        String cryptProviderTypeExtAttr = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "cryptProviderTypeExt");
        if (cryptProviderTypeExtAttr != null) {
            byte[] bytes = parseHexOrNull(cryptProviderTypeExtAttr);
            this.setCryptProviderTypeExt(bytes);
        }

        String cryptProviderTypeExtSourceAttr = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "cryptProviderTypeExtSource");
        if (cryptProviderTypeExtSourceAttr != null) {
            this.setCryptProviderTypeExtSource(cryptProviderTypeExtSourceAttr);
        }

        String cryptSpinCountAttr = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "cryptSpinCount");
        if (cryptSpinCountAttr != null) {
            this.setCryptSpinCount(parseBigInteger(cryptSpinCountAttr));
        }

        String editAttr = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "edit");
        if (editAttr != null) {
            this.setEdit(ProtectionType.fromLabel(editAttr));
        }

        // enforcement and formatting keep the raw text inside OptionalBoolean rather than a parsed
        // boolean.
        String enforcementAttr = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "enforcement");
        if (enforcementAttr != null) {
            this.setEnforcement(new OptionalBoolean(enforcementAttr));
        }

        String formattingAttr = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "formatting");
        if (formattingAttr != null) {
            this.setFormatting(new OptionalBoolean(formattingAttr));
        }

        String hashAttr = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "hash");
        if (hashAttr != null) {
            // The hash and salt attributes are Base64 text. getBytes() encodes the text with the
            // platform default charset before decoding, which matches for the ASCII characters
            // Base64 uses.
            byte[] bytes = Base64Codec.decode(hashAttr.getBytes());
            this.setHash(bytes);
        }

        String hashValueAttr = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "hashValue");
        if (hashValueAttr != null) {
            byte[] bytes = Base64Codec.decode(hashValueAttr.getBytes());
            this.setHashValue(bytes);
        }

        String saltAttr = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "salt");
        if (saltAttr != null) {
            byte[] bytes = Base64Codec.decode(saltAttr.getBytes());
            this.setSalt(bytes);
        }

        String saltValueAttr = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "saltValue");
        if (saltValueAttr != null) {
            byte[] bytes = Base64Codec.decode(saltValueAttr.getBytes());
            this.setSaltValue(bytes);
        }

        String spinCountAttr = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "spinCount");
        if (spinCountAttr != null) {
            this.setSpinCount(parseBigInteger(spinCountAttr));
        }

        // Called after the fields are filled, so base class code that runs on the start tag
        // already sees this element's parsed attributes.
        super.startElement(uri, localName, qName, attributes);
    }
}
