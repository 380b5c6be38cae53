/*
 * Fills the fields of a signature line element from its attributes when the element opens, then
 * lets ElementBase continue. Plain strings are stored as given, the four flag attributes go
 * through OnOffType.fromString, and the VML ext attribute goes through AccessMode.fromValue. Most
 * attributes are read by unqualified name, while suggestedsigner, suggestedsigner2 and
 * suggestedsigneremail are read in the Office namespace. No children are handled here, and
 * attachChild passes everything to the base class.
 */
package unnamed;

import org.xml.sax.Attributes;

public class SignatureLineHandler
    extends ElementBase
{
    /**
     * Filled from the unqualified addlxml attribute, not from an attribute named signer.
     */
    public String signer;
    public String suggestedSigner2;
    public String suggestedSigner;
    public String signingInstructions;
    public String suggestedSignerEmail;
    public String provId;
    public String sigProvUrl;
    public String id;
    /**
     * The four OnOffType fields stay null when their attribute is absent. Otherwise they hold
     * whatever OnOffType.fromString returns for the text.
     */
    public OnOffType allowComments;
    public OnOffType isSignatureLine;
    public OnOffType showSignDate;
    public OnOffType signingInstructionsSet;
    /**
     * Comes from ext in the VML namespace, converted by AccessMode.fromValue.
     */
    public AccessMode vmlStyle;
    

    public SignatureLineHandler(int namespace, int element) {
        super(namespace, element);
    }

    

    public void setSigner(String value) {
        this.signer = value;
    }

    

    public void setProvId(String value) {
        this.provId = value;
    }

    

    public void setSigningInstructions(String value) {
        this.signingInstructions = value;
    }

    

    public void setSigProvUrl(String value) {
        this.sigProvUrl = value;
    }

    

    public void setSuggestedSigner(String value) {
        this.suggestedSigner = value;
    }

    

    public void setSuggestedSigner2(String value) {
        this.suggestedSigner2 = value;
    }

    

    public void setSuggestedSignerEmail(String value) {
        this.suggestedSignerEmail = value;
    }

    
    public void setAllowComments(OnOffType value) {
        this.allowComments = value;
    }

    @Override
    public void attachChild(int namespace, int element, ChildElement3 child) {
        // Delegates every child unchanged, so this element keeps no child fields of its own.
        super.attachChild(namespace, element, child);
    }

    

    public void setVmlStyle(AccessMode value) {
        this.vmlStyle = value;
    }

    

    public void setIsSignatureLine(OnOffType value) {
        this.isSignatureLine = value;
    }

    

    public void setShowSignDate(OnOffType value) {
        this.showSignDate = value;
    }

    

    public void setSigningInstructionsSet(OnOffType value) {
        this.signingInstructionsSet = value;
    }

    

    public void setId(String value) {
        this.id = value;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) {
        {
            // Each block reads one attribute and calls its setter only when the attribute is
            // present. Missing attributes keep the field's previous value, since nothing here
            // resets the fields.
            String v = attributes.getValue("addlxml");
            if (v!= null) {
                setSigner(v);
            }
        }
        {
            String v = attributes.getValue("allowcomments");
            if (v!= null) {
                setAllowComments(OnOffType.fromString(v));
            }
        }
        {
            // The two-argument getValue matches on namespace URI and local name, so an unqualified
            // ext attribute is not read.
            String v = attributes.getValue("urn:schemas-microsoft-com:vml", "ext");
            if (v!= null) {
                setVmlStyle(AccessMode.fromValue(v));
            }
        }
        {
            String v = attributes.getValue("id");
            if (v!= null) {
                setId(v);
            }
        }
        {
            String v = attributes.getValue("issignatureline");
            if (v!= null) {
                setIsSignatureLine(OnOffType.fromString(v));
            }
        }
        {
            String v = attributes.getValue("provid");
            if (v!= null) {
                setProvId(v);
            }
        }
        {
            String v = attributes.getValue("showsigndate");
            if (v!= null) {
                setShowSignDate(OnOffType.fromString(v));
            }
        }
        {
            String v = attributes.getValue("signinginstructions");
            if (v!= null) {
                setSigningInstructions(v);
            }
        }
        {
            String v = attributes.getValue("signinginstructionsset");
            if (v!= null) {
                setSigningInstructionsSet(OnOffType.fromString(v));
            }
        }
        {
            String v = attributes.getValue("sigprovurl");
            if (v!= null) {
                setSigProvUrl(v);
            }
        }
        {
            // The three suggested-signer attributes must carry the Office namespace, and
            // unqualified versions are ignored.
            String v = attributes.getValue("urn:schemas-microsoft-com:office:office", "suggestedsigner");
            if (v!= null) {
                setSuggestedSigner(v);
            }
        }
        {
            String v = attributes.getValue("urn:schemas-microsoft-com:office:office", "suggestedsigner2");
            if (v!= null) {
                setSuggestedSigner2(v);
            }
        }
        {
            String v = attributes.getValue("urn:schemas-microsoft-com:office:office", "suggestedsigneremail");
            if (v!= null) {
                setSuggestedSignerEmail(v);
            }
        }
        // The base startElement runs after all fields are set, so any processing it does sees the
        // filled handler.
        super.startElement(uri, localName, qName, attributes);
    }
}
