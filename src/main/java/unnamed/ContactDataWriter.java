/*
 * Serialises one Contact into an XML document on the stream given to the constructor. writeContact
 * stores the contact in a field, then writes the base header, a hand-built ContactData root tag
 * with a default namespace, each field group in a fixed order, and the closing root tag. The
 * private writers all read that field, so they only work between its assignment and its reset.
 * Each list group becomes a container element holding one empty child per entry; the child is
 * named from a type table by the entry's numeric type and carries the data as attributes. The
 * photo is either streamed raw or base64-encoded in memory first.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Vector;

public class ContactDataWriter extends XmlWriter2 {
    
    /**
     * Contact being written; set at the start of writeContact and cleared to null at its end, so
     * it is non-null only while a write is in progress.
     */
    private Contact contact;

    public ContactDataWriter(OutputStream os)
    {
        // The base writer gets a fresh, empty HashMap of its own; nothing in this class fills it.
        super(os, new HashMap());    
    }
    
    private void writeRootOpen() throws IOException {
        // Written as raw text rather than through XmlNode, so the namespace declaration appears
        // exactly as spelled here; writeRootClose must emit the matching end tag.
        write(new StringBuffer().append("<").append("ContactData").append(" ").append("xmlns").append("=\"").append("http://syveza.com/pim/contacts").append("\"").append(">").toString());
    }
    
    private void writeFields() throws IOException {
        // Children of the root appear in exactly this call order: Name, then Photo when present,
        // then the list groups, then Notes.
        writeValueElement("Name", "value", contact.name);
        // 64 selects the base64 path in writePhoto; a null photo writes nothing at all.
        writePhoto("Photo", (byte) 64, contact.photo);
        
        writePhones();
        writeEmails();
        writeAddresses();
        writeOrganisations();
        writeInstantMessages();
        writeNicknames();
        writeWebsites();
        writeEvents();
        writeTextElement("Notes", "value", contact.notes);
    }

    private static final String[] phoneTypes = { "Work", "Home", "Mobile", "Work_Fax", "Home_Fax", "Pager", "Main", "Other", "Custom" };
    private void writePhones() throws IOException {
        // The container is written even when the list is empty, giving an empty Telephone element;
        // entries whose type is not below the table length are skipped without any output.
        XmlNode element = new XmlNode(null, (String) null, "Telephone", (Vector) null);
        writeStartTag(element, false);
        for (int i = 0; i < contact.phones.size(); i++) {
            Phone phone = (Phone) contact.phones.get(i);
            // Example: type 3 writes an element named Work_Fax with value set to the number, while
            // type 9 or more writes nothing.
            if (phone.type < phoneTypes.length) {
                Vector vector = new Vector();
                vector.add(new XmlAttribute2((String) null, "value", phone.number));
                writeElement(new XmlNode(null, (String) null, phoneTypes[phone.type], vector));
            }
        }

        writeEndTag(element);
    }

    private static final String[] emailTypes = { "Work", "Home", "Other", "Custom" };
    private void writeEmails() throws IOException {
        XmlNode element = new XmlNode(null, (String) null, "Email", (Vector) null);
        writeStartTag(element, false);
        for (int i = 0; i < contact.emails.size(); i++) {
            Email email = (Email) contact.emails.get(i);
            // Same rule as phones: type 0 writes Work, and type 4 or more is dropped.
            if (email.type < emailTypes.length) {
                Vector vector = new Vector();
                vector.add(new XmlAttribute2((String) null, "value", email.address));
                writeElement(new XmlNode(null, (String) null, emailTypes[email.type], vector));
            }
        }

        writeEndTag(element);
    }

    private static final String[] addressTypes = { "Work", "Home", "Other", "Custom" };
    private void writeAddresses() throws IOException {
        XmlNode element = new XmlNode(null, (String) null, "Address", (Vector) null);
        writeStartTag(element, false);
        for (int i = 0; i < contact.addresses.size(); i++) {
            AddressBase addressbase = (AddressBase) contact.addresses.get(i);
            if (addressbase.type < addressTypes.length) {
                Vector vector = new Vector();
                // Postal addresses spread the six parts (PO box to country) over value1 to value6 and put the address
                // field in value7, omitting each null part, so an all-null postal address gives an
                // element with no attributes; any other AddressBase writes its address as a single
                // value attribute.
                if (addressbase instanceof PostalAddress) {
                    PostalAddress postaladdress = (PostalAddress) addressbase;
                    if (postaladdress.poBox != null)
                        vector.add(new XmlAttribute2((String) null, "value1", postaladdress.poBox));
                    if (postaladdress.street != null)
                        vector.add(new XmlAttribute2((String) null, "value2", postaladdress.street));
                    if (postaladdress.city != null)
                        vector.add(new XmlAttribute2((String) null, "value3", postaladdress.city));
                    if (postaladdress.region != null)
                        vector.add(new XmlAttribute2((String) null, "value4", postaladdress.region));
                    if (postaladdress.postalCode != null)
                        vector.add(new XmlAttribute2((String) null, "value5", postaladdress.postalCode));
                    if (postaladdress.country != null)
                        vector.add(new XmlAttribute2((String) null, "value6", postaladdress.country));
                    if (postaladdress.address != null)
                        vector.add(new XmlAttribute2((String) null, "value7", postaladdress.address));
                } else {
                    vector.add(new XmlAttribute2((String) null, "value", addressbase.address));
                }
                writeElement(new XmlNode(null, (String) null, addressTypes[addressbase.type], vector));
            }
        }

        writeEndTag(element);
    }

    private static final String[] organisationTypes = { "Work", "Other", "Custom" };
    private void writeOrganisations() throws IOException {
        XmlNode element = new XmlNode(null, (String) null, "Organisation", (Vector) null);
        writeStartTag(element, false);
        for (int i = 0; i < contact.organisations.size(); i++) {
            Organization organization = (Organization) contact.organisations.get(i);
            if (organization.type < organisationTypes.length) {
                Vector vector = new Vector();
                // url goes to value and title to value1; either may be missing, and with both null
                // the element has no attributes.
                if (organization.url != null)
                    vector.add(new XmlAttribute2((String) null, "value", organization.url));
                if (organization.title != null)
                    vector.add(new XmlAttribute2((String) null, "value1", organization.title));
                writeElement(new XmlNode(null, (String) null, organisationTypes[organization.type], vector));
            }
        }

        writeEndTag(element);
    }

    private static final String[] instantMessageTypes = { "AIM", "GOOGLE_TALK", "ICQ_TALK", "JABBER_TALK", "MSN_TALK", "QQ_TALK", "SKYPE_TALK", "YAHOO_TALK", "Custom" };
    private void writeInstantMessages() throws IOException {
        XmlNode element = new XmlNode(null, (String) null, "InstantMessage", (Vector) null);
        writeStartTag(element, false);
        for (int i = 0; i < contact.instantMessages.size(); i++) {
            InstantMessage instantmessage = (InstantMessage) contact.instantMessages.get(i);
            if (instantmessage.type < instantMessageTypes.length) {
                Vector vector = new Vector();
                vector.add(new XmlAttribute2((String) null, "value", instantmessage.name));
                writeElement(new XmlNode(null, (String) null, instantMessageTypes[instantmessage.type], vector));
            }
        }

        writeEndTag(element);
    }

    /**
     * Unlike the earlier tables, index 0 here is Custom, so a nickname with type 0 writes an
     * element named Custom.
     */
    private static final String[] nicknameTypes = { "Custom", "Default", "Other", "Maiden", "Short", "Initials" };
    private void writeNicknames() throws IOException {
        // The nickname, website and event containers use lowercase names, unlike the other groups,
        // and the output carries them exactly as spelled.
        XmlNode element = new XmlNode(null, (String) null, "nickname", (Vector) null);
        writeStartTag(element, false);
        for (int i = 0; i < contact.nicknames.size(); i++) {
            Nickname nickname = (Nickname) contact.nicknames.get(i);
            if (nickname.type < nicknameTypes.length) {
                Vector vector = new Vector();
                vector.add(new XmlAttribute2((String) null, "value", nickname.name));
                writeElement(new XmlNode(null, (String) null, nicknameTypes[nickname.type], vector));
            }
        }

        writeEndTag(element);
    }

    private static final String[] websiteTypes = { "Homepage", "Blog", "Profile", "Home", "Work", "ftp", "Other", "Custom" };
    private void writeWebsites() throws IOException {
        XmlNode element = new XmlNode(null, (String) null, "website", (Vector) null);
        writeStartTag(element, false);
        for (int i = 0; i < contact.websites.size(); i++) {
            Website website = (Website) contact.websites.get(i);
            if (website.type < websiteTypes.length) {
                Vector vector = new Vector();
                vector.add(new XmlAttribute2((String) null, "value", website.url));
                writeElement(new XmlNode(null, (String) null, websiteTypes[website.type], vector));

            }
        }

        writeEndTag(element);
    }

    /**
     * Index 0 is Custom and 3 is Birthday; each event's value string goes into the value attribute
     * unchanged.
     */
    private static final String[] eventTypes = { "Custom", "Anniversary", "Other", "Birthday" };
    private void writeEvents() throws IOException {
        XmlNode element = new XmlNode(null, (String) null, "event", (Vector) null);
        writeStartTag(element, false);
        for (int i = 0; i < contact.events.size(); i++) {
            TypedString typedstring = (TypedString) contact.events.get(i);
            if (typedstring.type < eventTypes.length) {
                Vector vector = new Vector();
                vector.add(new XmlAttribute2((String) null, "value", typedstring.value));
                writeElement(new XmlNode(null, (String) null, eventTypes[typedstring.type], vector));
            }
        }

        writeEndTag(element);
    }

    private void writeRootClose() throws IOException {
        write(new StringBuffer().append("</").append("ContactData").append(">").toString());
    }

    // encoding 64 means the data is written base64-encoded, otherwise the raw stream is used
    private void writePhoto(String s, byte encoding, PhotoDecoder photodecoder) throws IOException {
        if (photodecoder != null) {
            InputStream inputstream = photodecoder.openStreamFor(0);
            Vector vector = new Vector();
            // When encoding is not 64, the data attribute is still built, but with a null value
            // rather than being left out.
            vector.add(new XmlAttribute2((String) null, "data", encoding == 64 ? "base64" : null));
            XmlNode element = new XmlNode(null, (String) null, s, vector);
            if (encoding == 64) {
                // The whole photo is read and encoded in memory before anything is written, so
                // memory use grows with the photo size; the encoded bytes then replace the
                // original stream as the element's data.
                ByteArrayOutputStream bytearrayoutputstream = new ByteArrayOutputStream();
                try {
                    encodeBase64Stream(inputstream, bytearrayoutputstream);
                } finally {
                    inputstream.close();
                }
                bytearrayoutputstream.close();
                element.data = new ByteArrayInputStream(bytearrayoutputstream.toByteArray());
            } else {
                // Raw path: the stream from openStream is handed to the element as it is, without
                // being read here.
                element.data = inputstream;
            }
            writeElement(element);
        }
    }

    /**
     * Writes an empty element carrying the single attribute key=value; used for the contact's
     * name.
     */
    private void writeValueElement(String name, String key, String value) throws IOException {
        Vector vector = new Vector();
        vector.add(new XmlAttribute2((String) null, key, value));
        XmlNode element = new XmlNode(null, (String) null, name, vector);
        writeElement(element);
    }

    /**
     * Same output shape as writeValueElement and used for Notes: the text goes into an attribute,
     * not into element content.
     */
    private void writeTextElement(String name, String key, String value) throws IOException {
        Vector vector = new Vector();
        vector.add(new XmlAttribute2((String) null, key, value));
        XmlNode element = new XmlNode(null, (String) null, name, vector);
        writeElement(element);
    }

    /**
     * Each call emits its own header and root element, so several calls put several documents on
     * the one stream.
     */
    public void writeContact(Contact contact) throws IOException {
        this.contact = contact;
        writeHeader();
        writeRootOpen();
        writeFields();
        writeRootClose();
        // Cleared only on normal return; if a write throws, the field keeps the contact.
        this.contact = null;
    }

    void encodeBase64Stream(InputStream inputstream, OutputStream outputstream) throws IOException {
        byte buffer[] = new byte[8192];
        ByteArrayOutputStream bytearrayoutputstream = new ByteArrayOutputStream();
        // Reads until read returns -1; reads of zero bytes are skipped, so a stream that briefly
        // yields nothing does not end the loop.
        for (int cnt = inputstream.read(buffer); cnt >= 0; cnt = inputstream.read(buffer)) {
            if (cnt > 0)
                bytearrayoutputstream.write(buffer, 0, cnt);
        }

        byte raw[] = bytearrayoutputstream.toByteArray();
        // Encoding runs once over the complete input rather than per 8192-byte chunk, so the
        // result is one continuous encoding rather than separately encoded pieces.
        byte encoded[] = android.util.Base64.encodeToString(raw, 0, raw.length, android.util.Base64.NO_WRAP).getBytes();
        outputstream.write(encoded, 0, encoded.length);
    }
}
