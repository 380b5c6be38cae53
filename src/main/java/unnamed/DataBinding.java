/*
 * Binds the attributes of one SAX start tag to public fields and keeps the last child element it
 * is handed. startElement reads five attributes by qualified name and sets each field only when
 * its attribute is present. It then passes the tag on to the superclass. processElement later
 * stores each child in data.
 */
package unnamed;

import org.xml.sax.Attributes;

public class DataBinding extends XmlElement3 {
    public Long connectionId;
    /**
     * Primitive, so it stays 0 when DataBindingLoadMode is absent, unlike the nullable fields
     * beside it.
     */
    public long loadMode;
    public String bindingName;
    public Boolean fileBinding;
    public String fileBindingName;
    public Object data;

    public DataBinding(int namespaceIndex, int elementIndex) {
        super(namespaceIndex, elementIndex);
    }

    public void setConnectionId(Long connectionId) {
        this.connectionId = connectionId;
    }

    public void setBindingName(String bindingName) {
        this.bindingName = bindingName;
    }

    @Override
    public void processElement(int namespaceIndex, int elementIndex, ChildElement3 child) {
        // The indices are ignored, and every child replaces the previous one, so only the last
        // child survives.
        this.setData(child);
    }

    public void setFileBindingName(String fileBindingName) {
        this.fileBindingName = fileBindingName;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public void setFileBinding(Boolean fileBinding) {
        this.fileBinding = fileBinding;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) {
        String value = attributes.getValue("ConnectionID");
        if (value != null) {
            this.setConnectionId(this.getLong(value));
        }

        value = attributes.getValue("DataBindingLoadMode");
        if (value != null) {
            // Long.parseLong throws NumberFormatException on text such as "2a", which ends
            // startElement before the later attributes are read.
            this.setLoadMode(Long.parseLong(value));
        }

        value = attributes.getValue("DataBindingName");
        if (value != null) {
            this.setBindingName(value);
        }

        value = attributes.getValue("FileBinding");
        if (value != null) {
            this.setFileBinding(BooleanParser.valueOf(value));
        }

        value = attributes.getValue("FileBindingName");
        if (value != null) {
            this.setFileBindingName(value);
        }
        super.startElement(uri, localName, qName, attributes);
    }

    public void setLoadMode(long loadMode) {
        this.loadMode = loadMode;
    }
}
