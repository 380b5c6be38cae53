/*
 * Copies the encryption and hashing attributes of one start tag into public fields, leaving each
 * null when its attribute is missing. startElement looks every attribute up by the
 * WordprocessingML main namespace URI plus local name and converts it on the way: hex text into
 * byte arrays, numeric text into BigInteger, three enumerated values through their fromValue
 * methods, and the recommended flag into an OptionalBoolean. Once all seventeen attributes are
 * read, the tag is handed to the superclass. Child elements go straight to the superclass
 * unchanged.
 */
package unnamed;

import java.math.BigInteger;

import org.xml.sax.Attributes;

public class DocumentEncryptionInfo extends XmlElement3 {
    /**
     * Holds the "recommended" attribute; null means the attribute was absent, not that it was
     * false.
     */
    public OptionalBoolean recommendation;
    public byte[] algorithmIdExt;
    public BigInteger cryptAlgorithmSid;
    public byte[] cryptProviderTypeExt;
    public BigInteger cryptSpinCount;
    /**
     * There are two similar pairs: hash and salt come from the "hash" and "salt" attributes, while
     * hashValue and saltValue come from "hashValue" and "saltValue". Each field is filled only by
     * its own attribute.
     */
    public byte[] hash;
    public String algorithmIdExtSource;
    public byte[] salt;
    public String algorithmName;
    public BigInteger spinCount;
    /**
     * Enumerated fields are filled through each type's fromValue and stay null when their
     * attribute is absent.
     */
    public SchemeType cryptAlgorithmClass;
    public TypeFilter cryptAlgorithmType;
    public String cryptProvider;
    public CryptProviderType cryptProviderType;
    public String cryptProviderTypeExtSource;
    public byte[] hashValue;
    public byte[] saltValue;

    public DocumentEncryptionInfo(int namespaceIndex, int elementIndex) {
        super(namespaceIndex, elementIndex);
    }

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

    public void setCryptAlgorithmSid(BigInteger cryptAlgorithmSid) {
        this.cryptAlgorithmSid = cryptAlgorithmSid;
    }

    public void setCryptSpinCount(BigInteger cryptSpinCount) {
        this.cryptSpinCount = cryptSpinCount;
    }

    public void setSpinCount(BigInteger spinCount) {
        this.spinCount = spinCount;
    }

    @Override
    public void processElement(int namespaceIndex, int elementIndex, ChildElement3 child) {
        // Adds nothing of its own; every child goes to the superclass.
        super.processElement(namespaceIndex, elementIndex, child);
    }

    public void setCryptAlgorithmType(TypeFilter cryptAlgorithmType) {
        this.cryptAlgorithmType = cryptAlgorithmType;
    }

    public void setCryptAlgorithmClass(SchemeType cryptAlgorithmClass) {
        this.cryptAlgorithmClass = cryptAlgorithmClass;
    }

    public void setCryptProviderType(CryptProviderType cryptProviderType) {
        this.cryptProviderType = cryptProviderType;
    }

    public void setAlgorithmIdExt(byte[] algorithmIdExt) {
        this.algorithmIdExt = algorithmIdExt;
    }

    public void setCryptProviderTypeExt(byte[] cryptProviderTypeExt) {
        this.cryptProviderTypeExt = cryptProviderTypeExt;
    }

    public void setHash(byte[] hash) {
        this.hash = hash;
    }

    public void setSalt(byte[] salt) {
        this.salt = salt;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) {
        // The lookup is by namespace URI and local name, so the prefix used in the document does
        // not matter, but an attribute with no namespace is not found.
        String value = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "algIdExt");
        if (value != null) {
            // Every byte-array field goes through parseHexOrNull: algIdExt, cryptProviderTypeExt,
            // hash, hashValue, salt and saltValue share this conversion.
            this.setAlgorithmIdExt(parseHexOrNull(value));
        }

        value = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "algIdExtSource");
        if (value != null) {
            // The Source strings are stored as plain text without conversion, as are algorithmName
            // and cryptProvider.
            this.setAlgorithmIdExtSource(value);
        }

        value = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "algorithmName");
        if (value != null) {
            this.setAlgorithmName(value);
        }

        value = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "cryptAlgorithmClass");
        if (value != null) {
            // What an unrecognized text yields is decided by SchemeType.fromValue, not here.
            this.setCryptAlgorithmClass(SchemeType.fromValue(value));
        }

        value = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "cryptAlgorithmSid");
        if (value != null) {
            // The three numeric attributes cryptAlgorithmSid, cryptSpinCount and spinCount all
            // share parseBigInteger.
            this.setCryptAlgorithmSid(parseBigInteger(value));
        }

        value = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "cryptAlgorithmType");
        if (value != null) {
            this.setCryptAlgorithmType(TypeFilter.fromValue(value));
        }

        value = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "cryptProvider");
        if (value != null) {
            this.setCryptProvider(value);
        }

        value = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "cryptProviderType");
        if (value != null) {
            // The provider type is converted here, and its raw extension bytes and source string
            // are read separately right after.
            this.setCryptProviderType(CryptProviderType.fromValue(value));
        }

        value = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "cryptProviderTypeExt");
        if (value != null) {
            this.setCryptProviderTypeExt(parseHexOrNull(value));
        }

        value = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "cryptProviderTypeExtSource");
        if (value != null) {
            this.setCryptProviderTypeExtSource(value);
        }

        value = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "cryptSpinCount");
        if (value != null) {
            this.setCryptSpinCount(parseBigInteger(value));
        }

        value = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "hash");
        if (value != null) {
            this.setHash(parseHexOrNull(value));
        }

        value = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "hashValue");
        if (value != null) {
            this.setHashValue(parseHexOrNull(value));
        }

        // The attribute is named "recommended" but is stored in the recommendation field as a
        // OptionalBoolean.
        value = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "recommended");
        if (value != null) {
            this.setRecommendation(new OptionalBoolean(value));
        }

        value = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "salt");
        if (value != null) {
            this.setSalt(parseHexOrNull(value));
        }

        value = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "saltValue");
        if (value != null) {
            this.setSaltValue(parseHexOrNull(value));
        }

        value = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "spinCount");
        if (value != null) {
            this.setSpinCount(parseBigInteger(value));
        }
        // Runs after all fields are set, so anything the superclass does with this tag can read
        // them.
        super.startElement(uri, localName, qName, attributes);
    }

    public void setRecommendation(OptionalBoolean recommendation) {
        this.recommendation = recommendation;
    }

    public void setHashValue(byte[] hashValue) {
        this.hashValue = hashValue;
    }

    public void setAlgorithmIdExtSource(String algorithmIdExtSource) {
        this.algorithmIdExtSource = algorithmIdExtSource;
    }
}
