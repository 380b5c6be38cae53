/*
 * Element that records slide synchronization data: two timestamps and a server slide id from
 * attributes, and an extension list child under namespace id 24 with name id 824. createChild
 * builds a ListItemHolder for that id and readChild casts the same child back and stores it, so
 * the two switches must name the same id. Timestamps are wrapped in DateTime from the raw
 * attribute text; the id is kept as text.
 */
package unnamed;

import org.xml.sax.Attributes;

public class SlideSyncProperties extends XmlElement3 {

    public DateTime clientInsertedTime;
    public String serverSldId;
    public DateTime serverSldModifiedTime;
    public ListItemHolder extList;

    public SlideSyncProperties(int a, int b) {
        super(a, b);
    }

    @Override
    public void readChild(int a, int b, ChildElement3 obj) {
        if (a == 24) {
            switch (b) {
            case 824:
                this.setExtList((ListItemHolder) obj);
                return;
            }
        }
        super.readChild(a, b, obj);
    }

    public void setExtList(ListItemHolder value) {
        this.extList = value;
    }

    @Override
    public ChildElement3 createChild(int prefix, int base) {
        if (prefix == 24) {
            switch (base) {
            case 824:
                return new ListItemHolder(prefix, base);

            }
        }

        return super.createChild(prefix, base);
    }

    public void setClientInsertedTime(DateTime value) {
        this.clientInsertedTime = value;
    }

    public void setServerSldModifiedTime(DateTime value) {
        this.serverSldModifiedTime = value;
    }

    @Override
    public void startElement(String a, String b, String c, Attributes attrs) {
        String clientInsertedTime = attrs.getValue("clientInsertedTime");
        if (clientInsertedTime != null) {
            // The conversion runs only when the attribute is present, so the field stays null
            // otherwise.
            this.setClientInsertedTime(new DateTime(clientInsertedTime));

        }

        String serverSldId = attrs.getValue("serverSldId");
        if (serverSldId != null) {
            this.setServerSldId(serverSldId);
        }

        String serverSldModifiedTime = attrs.getValue("serverSldModifiedTime");
        if (serverSldModifiedTime != null) {
            this.setServerSldModifiedTime(new DateTime(serverSldModifiedTime));
        }

        super.startElement(a, b, c, attrs);
    }

    public void setServerSldId(String value) {
        this.serverSldId = value;
    }
}
