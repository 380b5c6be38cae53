/*
 * Parses one XML value element into a byte array stored in the current context under the handler's
 * name. readAttributes runs first and records whether xsi:type marks the text as xsd:base64Binary.
 * endElement then either Base64-decodes the text read as US-ASCII or keeps its UTF-8 bytes. The
 * static helpers build tag-only text and newline-plus-indent prefixes.
 */
package unnamed;

import java.io.UnsupportedEncodingException;

import org.xml.sax.Attributes;

public class Base64ValueElement extends DirectoryXmlHandler
{
  public Base64ValueElement(DirectoryXmlHandler parent)
  {
    super("value", parent);
  }
  
  public Base64ValueElement(String tagName, DirectoryXmlHandler parent)
  {
    super(tagName, parent);
  }
  
  /**
   * Recursively copies each "<...>" run and drops the text between tags, so "<a> x <b>" appends
   * "<a><b>".
   */
  public static void appendTags(String tags, StringBuffer tagBuffer)
  {
    int open = tags.indexOf('<');
    if (open != -1) {
      int offset = open;
      int close = tags.indexOf('>', offset);
      tagBuffer.append(tags.substring(offset, close + 1));
      appendTags(tags.substring(close + 1).trim(), tagBuffer);
    }
  }
  
  public static String indent(int level)
  {
    // indent(2) returns a newline followed by eight spaces.
    String spaces = "\n";
    for (int i = 0; i < level; i++)
    {
      spaces = spaces + "    ";
    }
    return spaces;
  }
  
  @Override
  protected void readAttributes(Attributes attributes)
  {
    String typeValue = attributes.getValue("xsi:type");
    // A missing or different type leaves the text treated as plain UTF-8.
    m_base64Encoded =  ((typeValue != null) && (typeValue.equals("xsd:base64Binary")));
  }
  
  @Override
  protected void endElement()
  {
    try
    {
      String key = getName();
      String value = getValue();
      byte[] data = m_base64Encoded ? Base64Codec.decode(value.getBytes("US-ASCII"))
                                    : value.getBytes("UTF-8");
      currentContext().put(key, data);
    }
    catch (UnsupportedEncodingException e) {}
  }
  
  private boolean m_base64Encoded;
}
