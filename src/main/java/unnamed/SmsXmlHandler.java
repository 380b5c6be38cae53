/*
 * Builds messages and contacts from an SMS backup XML stream and hands each finished one to the
 * sink. SAX start tags set state, open an SmsMessage or NamedEntry2, and copy attributes onto it.
 * Body text collects in bodyBuffer. End tags move the finished message or recipient to the sink
 * and clear the field. Tag names are compared in lower case, while attribute names are matched by
 * their exact local name.
 */
package unnamed;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

/**
 * XML Document handler implementation for SMS Backup Import
 */
public class SmsXmlHandler extends DefaultHandler {

    /**
     * This is the message open between a message start tag and its end tag. It is null at all
     * other times, and then from, date and body data for it are dropped.
     */
    private SmsMessage message;
    private NamedEntry2 recipient;
    private final ItemCollections sink;
    /**
     * Holds the text of the current body. It is emptied at every start tag.
     */
    StringBuilder bodyBuffer;
    /**
     * Records the last start tag seen: 1 for sms, 2 for conversation, 3 for message, 4 for
     * recipients, 5 for recipient, 6 for from, 7 for body and 8 for date. Only 7 is ever tested.
     * End tags other than body, recipient and message reset it to 0.
     */
    int state;

    public SmsXmlHandler(ItemCollections dataSink) {
        sink = dataSink;
        bodyBuffer = new StringBuilder();
        state = 0;
    }

    /**
     * Copies the name and number attributes of a from tag onto the open message. It does nothing
     * when no message is open.
     */
    private void parseMessageAttributes(Attributes atts) {
        for (int i = 0; i < atts.getLength(); i++) {
            String attrName = atts.getLocalName(i);
            if (attrName.compareTo("name") == 0) {
                if (message != null) message.setName(atts.getValue(i));
            } else if (attrName.compareTo("number") == 0) {
                if (message != null) message.setNumber(atts.getValue(i));
            }
        }
    }

    private void parseRecipientAttributes(Attributes atts) {
        for (int i = 0; i < atts.getLength(); i++) {
            String attrName = atts.getLocalName(i);
            if (attrName.compareTo("name") == 0) {
                if (recipient != null) recipient.setName(atts.getValue(i));
            } else if (attrName.compareTo("number") == 0) {
                if (recipient != null) recipient.setNumber(atts.getValue(i));
            }
        }
    }

    /**
     * A NamedEntry2 is created on the first name or number attribute and is handed to the sink at
     * once, then cleared. If a recipient was already open, it receives these values instead of a
     * new NamedEntry2. A conversation tag with neither attribute adds nothing.
     */
    private void parseConversationAttributes(Attributes atts) {
        for (int i = 0; i < atts.getLength(); i++) {
            String attrName = atts.getLocalName(i);
            if (attrName.compareTo("name") == 0) {
                if (recipient == null) {
                    recipient = new NamedEntry2();
                }
                recipient.setName(atts.getValue(i));
            } else if (attrName.compareTo("number") == 0) {
                if (recipient == null) {
                    recipient = new NamedEntry2();
                }
                recipient.setNumber(atts.getValue(i));
            }
        }
        if (recipient != null) {
            sink.addNamedEntry(recipient);
            recipient = null;
        }
    }

    private void parseDateAttributes(Attributes atts) {
        String date = null;
        String time = null;

        for (int i = 0; i < atts.getLength(); i++) {
            String attrName = atts.getLocalName(i);

            if (attrName.compareTo("date") == 0) {
                date = atts.getValue(i);
            } else if (attrName.compareTo("time") == 0) {
                time = atts.getValue(i);
            }
        }

        // Both date and time must be present. The time is tried first with a trailing numeric zone
        // offset. DateFormat.parse can ignore trailing text, so trying the plain pattern first
        // would accept an offset and silently drop it. If both patterns fail, the message keeps
        // its earlier date.
        if (date != null && time != null) {
            String d = date + " " + time;
            Date date_message = null;

            date_message = parseDate(d, "yyyy-MM-dd HH:mm:ssZ");
            if (date_message == null) {
                date_message = parseDate(d, "yyyy-MM-dd HH:mm:ss");
            }

            if (message != null && date_message != null) {
                message.setDate(date_message);
            }
        }

    }

    /**
     * Returns null when the text does not fit the format, so the caller can try another format.
     */
    private Date parseDate(String date, String format) {
        SimpleDateFormat formatter;
        Date date_message = null;

        try {
            formatter = new java.text.SimpleDateFormat(format);
            // The default zone applies only when the text carries no offset. An offset parsed by
            // the Z pattern takes precedence.
            formatter.setTimeZone(TimeZone.getDefault());
            date_message = formatter.parse(date);
        } catch (ParseException e) {

        }
        return date_message;
    }

    @Override
    public void characters(char temp[], int start, int length) {

        // Text is kept only inside an open message while state is 7. It is appended because SAX
        // may deliver one text run in several calls.
        if (message != null) {
            switch (state) {
                case 7: //body
                    String str = new String(temp, start, length);
                    bodyBuffer.append(str);
                    break;
            }
        }

    }

    @Override
    public void endElement(String nameSpace, String localName, String qName) {
        // The local name is lower-cased so that matching ignores case, the same way as in
        // startElement.
        localName = localName.toLowerCase();
        if (localName.equals("body")) {
            String body = bodyBuffer.toString();
            // The body is dropped when no message is open. The stored body is whitespace-trimmed.
            if (message != null) message.setBody(body.trim());
        } else if (localName.equals("recipient")) {
            if (recipient != null) {
                sink.addNamedEntry(recipient);
                recipient = null;
            }
        } else if (localName.equals("message")) {
            if (message != null) {
                sink.addMessage(message);
                message = null;
            }
        } else {
            state = 0;
        }


    }

    @Override
    public void startElement(String namespaceURI, String localName, String qName, Attributes atts) {
        localName = localName.toLowerCase();
        if (localName.equals("sms")) {
            state = 1;
        } else if (localName.equals("conversation")) {
            state = 2;
            parseConversationAttributes(atts);
        } else if (localName.equals("message")) {
            state = 3;
            // A new message tag replaces any message still open, and the replaced one is never
            // handed to the sink.
            message = new SmsMessage();
        } else if (localName.equals("recipients")) {
            state = 4;
            // Empties whatever list sink.getNamedEntries() returns, before the recipient tags that
            // follow add their contacts.
            sink.getNamedEntries().clear();
        } else if (localName.equals("recipient")) {
            state = 5;
            recipient = new NamedEntry2();
            parseRecipientAttributes(atts);
        } else if (localName.equals("from")) {
            state = 6; //from
            parseMessageAttributes(atts);
        } else if (localName.equals("body")) {
            state = 7; //body
        } else if (localName.equals("date")) {
            state = 8; //date
            parseDateAttributes(atts);
        }
        // Because the buffer is cleared at every start tag, a body ends up holding only the text
        // that follows the last start tag before its end tag.
        bodyBuffer.setLength(0);

    }
}
