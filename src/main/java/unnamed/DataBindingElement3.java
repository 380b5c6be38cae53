/*
 * Holds data-binding settings read from an XML element's attributes, together with the one child
 * value nested inside it.
 */
package unnamed;

import org.xml.sax.Attributes;

public class DataBindingElement3 extends ElementBase {
  public Long connectionId;
public long dataBindingLoadMode;
public String dataBindingName;
public String fileBindingName;
public Boolean fileBinding;
public Object value;

  public DataBindingElement3(int namespaceId, int elementId) {
    super(namespaceId, elementId);
  }

  public void setConnectionId(Long connectionId) {
    this.connectionId = connectionId;
  }

  @Override
  public void attachChild(int namespaceId, int elementId, ChildElement3 element) {
    // Every child becomes the value, whatever its namespace or ID, and none is passed to the base
    // class; with several children only the last is kept.
    this.setValue(element);
  }

  public void setValue(Object value) {
    this.value = value;
  }

  public void setDataBindingName(String dataBindingName) {
    this.dataBindingName = dataBindingName;
  }

  public void setFileBindingName(String fileBindingName) {
    this.fileBindingName = fileBindingName;
  }

  public void setFileBinding(Boolean fileBinding) {
    this.fileBinding = fileBinding;
  }

  @Override
  public void startElement(String uri, String localName, String qName, Attributes attributes) {
    // Each attribute is optional and leaves its field untouched when absent, so
    // dataBindingLoadMode stays 0 and the object fields stay null.
    String value = attributes.getValue("ConnectionID");
    if (value != null) {
      this.setConnectionId(getLong(value));
    }

    value = attributes.getValue("DataBindingLoadMode");
    if (value != null) {
      // Long.parseLong throws NumberFormatException for a non-numeric load mode, which stops the
      // remaining attributes and the base class from being processed.
      this.setDataBindingLoadMode(Long.parseLong(value));
    }

    value = attributes.getValue("DataBindingName");
    if (value != null) {
      this.setDataBindingName(value);
    }

    String fileBinding = attributes.getValue("FileBinding");
    if (fileBinding != null) {
      this.setFileBinding(BooleanParser.valueOf(fileBinding));
    }

    String fileBindingName = attributes.getValue("FileBindingName");
    if (fileBindingName != null) {
      this.setFileBindingName(fileBindingName);
    }

    super.startElement(uri, localName, qName, attributes);
  }

  public void setDataBindingLoadMode(long dataBindingLoadMode) {
    this.dataBindingLoadMode = dataBindingLoadMode;
  }
}
