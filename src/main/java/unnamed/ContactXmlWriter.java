/*
 * Serializes one Contact as an XML document on the stream given to the constructor, using
 * element-writing helpers inherited from XmlWriter2. writeContact stores the contact in a field,
 * writes the header, the root start tag, each field group in a fixed order and the root end tag,
 * then clears the field. Every private writer reads that field, so they only work while
 * writeContact is running. Each list field becomes a group element whose children are named by
 * looking up the entry's numeric type in one of the name tables below. A photo, when present, is
 * embedded as Base64 text.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Vector;

/**
 * Writes contact data into XML.
 */
public class ContactXmlWriter extends XmlWriter2 {

    // XML element names indexed by phone type
    private final static String[] PHONE_TYPES = {
            "Work", "Home", "Mobile", "Work_Fax", "Home_Fax", "Pager", "Other", "Custom"
    };

    /**
     * As with the phone table, each name sits at the index of the type code it stands for. An
     * email with type 1 is written as a Home element, and an email with type 4 or more falls
     * outside the table and is dropped.
     */
    private final static String[] EMAIL_TYPES = {
            "Work", "Home", "Other", "Custom"
    };

    private final static String[] ADDRESS_TYPES = {
            "Work", "Home", "Other", "Custom"
    };

    private final static String[] ORGANISATION_TYPES = {
            "Work", "Other", "Custom"
    };

    private final static String[] IM_TYPES = {
            "AIM", "GOOGLE_TALK", "ICQ_TALK", "JABBER_TALK", "MSN_TALK", "QQ_TALK",
            "SKYPE_TALK", "YAHOO_TALK", "Custom"
    };

    /**
     * Here Custom is at index 0, as it is for events below, so type 0 maps to Custom. In the other
     * tables type 0 maps to Work, AIM or Homepage.
     */
    private final static String[] NICKNAME_TYPES = {
            "Custom", "Default", "Other", "Maiden", "Short", "Initials"
    };

    private final static String[] WEBSITE_TYPES = {
            "Homepage", "Blog", "Profile", "Home", "Work", "ftp", "Other", "Custom"
    };

    private final static String[] EVENT_TYPES = {
            "Custom", "Anniversary", "Other", "Birthday"
    };

    /**
     * Contact being written. It is set at the start of writeContact and reset to null at its end,
     * so it is non-null only while a write is in progress.
     */
    private Contact contactData;

    public ContactXmlWriter(OutputStream stream) {
        super(stream, new HashMap());
    }

    /**
     * Writes the root start tag as raw text rather than through an XmlNode. It declares a default
     * namespace for every element written afterwards, and writeRootClose must later close the same
     * name.
     */
    private void writeRootOpen() throws IOException {
        write(new StringBuffer().append("<").append("ContactData").append(" ").append("xmlns").append("=\"").append("http://vendor.example/pim/contacts").append("\"").append(">").toString());
    }

    /**
     * The call order here is the element order in the output. Each of the eight groups is written
     * even when its list is empty, giving an empty start and end pair, whereas a null photo
     * produces no element at all.
     */
    private void writeFields() throws IOException {
        writeSimpleElement("Name", "value", contactData.name);
        writePhoto("Photo", (byte) 0x40, contactData.photo);
        writePhones();
        writeEmails();
        writeAddresses();
        writeOrganisations();
        writeInstantMessages();
        writeNicknames();
        writeWebsites();
        writeEvents();
        writeNotesElement("Notes", "value", contactData.notes);
    }

    private void writePhones() throws IOException {
        XmlNode group = new XmlNode(null, null, "Telephone", null);
        writeStartTag(group, false);

        for (int i = 0; i < contactData.phones.size(); i++) {
            TypedText phone = (TypedText) contactData.phones.get(i);
            // Type codes at or past the table length are skipped, but a negative code is not
            // filtered and makes the array lookup throw. For example, type 2 yields a Mobile
            // element, while type 8 is dropped.
            if (phone.type < PHONE_TYPES.length) {
                Vector attributes = new Vector();
                attributes.add(new AttributeParser(null, "value", phone.label));
                writeElement(new XmlNode(null, null, PHONE_TYPES[phone.type], attributes));
            }
        }

        writeEndTag(group);
    }

    private void writeEmails() throws IOException {
        XmlNode group = new XmlNode(null, null, "Email", null);
        writeStartTag(group, false);

        for (int i = 0; i < contactData.emails.size(); i++) {
            AddressInfo email = (AddressInfo) contactData.emails.get(i);
            if (email.type < EMAIL_TYPES.length) {
                Vector attributes = new Vector();
                attributes.add(new AttributeParser(null, "value", email.address));
                writeElement(new XmlNode(null, null, EMAIL_TYPES[email.type], attributes));
            }
        }

        writeEndTag(group);
    }

    /**
     * A PostalAddress is split into numbered attributes. Any other AddressBase is written with its
     * whole address text as a single value attribute.
     */
    private void writeAddresses() throws IOException {
        XmlNode group = new XmlNode(null, null, "Address", null);
        writeStartTag(group, false);

        for (int i = 0; i < contactData.addresses.size(); i++) {
            AddressBase address = (AddressBase) contactData.addresses.get(i);
            if (address.type < ADDRESS_TYPES.length) {
                Vector attributes = new Vector();
                // Each part has a fixed attribute number, from poBox as value1 to address as
                // value7. Null parts are omitted rather than renumbered, so an address with only a
                // street and a city gets value2 and value3.
                if (address instanceof PostalAddress) {
                    PostalAddress parts = (PostalAddress) address;
                    if (parts.poBox != null) {
                        attributes.add(new AttributeParser(null, "value1", parts.poBox));
                    }
                    if (parts.street != null) {
                        attributes.add(new AttributeParser(null, "value2", parts.street));
                    }
                    if (parts.city != null) {
                        attributes.add(new AttributeParser(null, "value3", parts.city));
                    }
                    if (parts.region != null) {
                        attributes.add(new AttributeParser(null, "value4", parts.region));
                    }
                    if (parts.postalCode != null) {
                        attributes.add(new AttributeParser(null, "value5", parts.postalCode));
                    }
                    if (parts.country != null) {
                        attributes.add(new AttributeParser(null, "value6", parts.country));
                    }
                    if (parts.address != null) {
                        attributes.add(new AttributeParser(null, "value7", parts.address));
                    }
                } else {
                    attributes.add(new AttributeParser(null, "value", address.address));
                }
                writeElement(new XmlNode(null, null, ADDRESS_TYPES[address.type], attributes));
            }
        }

        writeEndTag(group);
    }

    /**
     * Both attributes are optional: url goes to value and title to value1. An organisation with
     * neither is still written, as an element without attributes.
     */
    private void writeOrganisations() throws IOException {
        XmlNode group = new XmlNode(null, null, "Organisation", null);
        writeStartTag(group, false);

        for (int i = 0; i < contactData.organisations.size(); i++) {
            Organization organisation = (Organization) contactData.organisations.get(i);
            if (organisation.type < ORGANISATION_TYPES.length) {
                Vector attributes = new Vector();
                if (organisation.url != null) {
                    attributes.add(new AttributeParser(null, "value", organisation.url));
                }
                if (organisation.title != null) {
                    attributes.add(new AttributeParser(null, "value1", organisation.title));
                }
                writeElement(new XmlNode(null, null, ORGANISATION_TYPES[organisation.type], attributes));
            }
        }

        writeEndTag(group);
    }

    private void writeInstantMessages() throws IOException {
        XmlNode group = new XmlNode(null, null, "InstantMessage", null);
        writeStartTag(group, false);

        for (int i = 0; i < contactData.instantMessages.size(); i++) {
            TypedEntry2 account = (TypedEntry2) contactData.instantMessages.get(i);
            if (account.type < IM_TYPES.length) {
                Vector attributes = new Vector();
                attributes.add(new AttributeParser(null, "value", account.name));
                writeElement(new XmlNode(null, null, IM_TYPES[account.type], attributes));
            }
        }

        writeEndTag(group);
    }

    private void writeNicknames() throws IOException {
        // The nickname, website and event group names are lower case, unlike the earlier groups,
        // so a reader matching names exactly must use them as written.
        XmlNode group = new XmlNode(null, null, "nickname", null);
        writeStartTag(group, false);

        for (int i = 0; i < contactData.nicknames.size(); i++) {
            Nickname nickname = (Nickname) contactData.nicknames.get(i);
            if (nickname.type < NICKNAME_TYPES.length) {
                Vector attributes = new Vector();
                attributes.add(new AttributeParser(null, "value", nickname.name));
                writeElement(new XmlNode(null, null, NICKNAME_TYPES[nickname.type], attributes));
            }
        }

        writeEndTag(group);
    }

    private void writeWebsites() throws IOException {
        XmlNode group = new XmlNode(null, null, "website", null);
        writeStartTag(group, false);

        for (int i = 0; i < contactData.websites.size(); i++) {
            UrlRef website = (UrlRef) contactData.websites.get(i);
            if (website.type < WEBSITE_TYPES.length) {
                Vector attributes = new Vector();
                attributes.add(new AttributeParser(null, "value", website.url));
                writeElement(new XmlNode(null, null, WEBSITE_TYPES[website.type], attributes));
            }
        }

        writeEndTag(group);
    }

    private void writeEvents() throws IOException {
        XmlNode group = new XmlNode(null, null, "event", null);
        writeStartTag(group, false);

        for (int i = 0; i < contactData.events.size(); i++) {
            TypedString event = (TypedString) contactData.events.get(i);
            if (event.type < EVENT_TYPES.length) {
                Vector attributes = new Vector();
                attributes.add(new AttributeParser(null, "value", event.value));
                writeElement(new XmlNode(null, null, EVENT_TYPES[event.type], attributes));
            }
        }

        writeEndTag(group);
    }

    private void writeRootClose() throws IOException {
        write(new StringBuffer().append("</").append("ContactData").append(">").toString());
    }

    /**
     * Writes nothing when the image is null. Under the 0x40 encoding the stream from
     * openStreamFor(0) is Base64-encoded into memory. Under any other encoding it is attached to
     * the node as is, and this method does not close it.
     */
    private void writePhoto(String elementName, byte encoding, PhotoDecoder image) throws IOException {
        if (image != null) {
            InputStream input = image.openStreamFor(0);
            Vector attributes = new Vector();
            // The data attribute reads base64 only for 0x40, which is the only value writeFields
            // passes; any other value gives the attribute a null value.
            attributes.add(new AttributeParser(null, "data", encoding == (byte) 0x40 ? "base64" : null));
            XmlNode node = new XmlNode(null, null, elementName, attributes);

            if (encoding == (byte) 0x40) {
                ByteArrayOutputStream encoded = new ByteArrayOutputStream();
                // The finally closes the photo stream even when encoding fails, before the
                // exception propagates. On success the in-memory bytes replace the photo stream as
                // the node's data.
                try {
                    copyBase64(input, encoded);
                } finally {
                    input.close();
                }
                encoded.close();
                node.data = new ByteArrayInputStream(encoded.toByteArray());
            } else {
                node.data = input;
            }

            writeElement(node);
        }
    }

    /**
     * Writes one element carrying a single attribute that holds the value. writeNotesElement
     * builds the same shape for the notes.
     */
    private void writeSimpleElement(String elementName, String attributeName, String value) throws IOException {
        Vector attributes = new Vector();
        attributes.add(new AttributeParser(null, attributeName, value));
        writeElement(new XmlNode(null, null, elementName, attributes));
    }

    private void writeNotesElement(String elementName, String attributeName, String value) throws IOException {
        Vector attributes = new Vector();
        attributes.add(new AttributeParser(null, attributeName, value));
        writeElement(new XmlNode(null, null, elementName, attributes));
    }

    /**
     * Copy binary data from an input stream to an output stream using Base64 encoding.
     */
    void copyBase64(InputStream input, OutputStream output) throws IOException {
        // The whole input is collected in memory before encoding, because the encoder below works
        // on a complete byte array, so memory use grows with the photo size.
        byte[] buffer = new byte[8192];
        ByteArrayOutputStream collected = new ByteArrayOutputStream();
        int read = input.read(buffer);
        // Loops until read returns -1 at end of stream; a zero-length read writes nothing and the
        // loop reads again.
        while (read >= 0) {
            if (read > 0) {
                collected.write(buffer, 0, read);
            }
            read = input.read(buffer);
        }

        // Convert binary data into Base64 string
        byte[] data = collected.toByteArray();
        // NO_WRAP gives a single line with no line breaks. Every 3 input bytes become 4
        // characters, padded at the end, so 10 bytes give 16 characters. The output stream is
        // written but neither flushed nor closed here.
        byte[] encoded = android.util.Base64.encodeToString(data, 0, data.length, android.util.Base64.NO_WRAP).getBytes();

        // Write out encoded bytes
        output.write(encoded, 0, encoded.length);
    }

    /**
     * Writes one complete document for the given contact. The steps must run in this order because
     * each writes straight to the stream.
     */
    public void writeContact(Contact contact) throws IOException {
        this.contactData = contact;

        writeHeader();
        writeRootOpen();
        writeFields();
        writeRootClose();

        // Clearing the field drops the reference between calls. If a step throws, this line is not
        // reached and the field keeps the contact until the next call replaces it.
        this.contactData = null;
    }
}
