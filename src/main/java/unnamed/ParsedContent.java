/*
 * Parses this resource's text into an item list the first time getPlotArea is called and caches
 * it. The text comes from the buffer after the separator, or from the body string when there is no
 * buffer; if neither exists the result is an empty list.
 */
package unnamed;

import java.util.Collections;

public class ParsedContent extends BaseParsedResource implements ParsedResourceAccess {
  public static final PartFactory factory = new ParsedContentFactory();

  private boolean parsed = false;
  private ItemList3 result;
  
  ParsedContent(NamedBody listener, ContentDecoder info) {
    super(listener, info);
  }

  @Override
  public ItemList3 getPlotArea() {
    if (!parsed) {
      parse();
    }
    return result;
  }

  private void parse() {
    // Set before parsing, so every later call returns the cached result without parsing again.
    parsed = true;
    HeaderField info = toRichText();
    ByteSequence bytes = info.getBuffer();
    // Parsing starts just past the separator, for example at 5 when the separator is at index 4;
    // body text is parsed from 0 instead.
    int offset = info.getSeparatorIndex() + 1;
    if (bytes == null) {
      String body = info.getBody();
      if (body == null) {
        result = new ItemList3(Collections.emptyList(), true);
        return;
      }
      bytes = ByteStrings.toByteString(body);
      offset = 0;
    }
    ScanPosition position = new ScanPosition(offset, bytes.length());
    result = FormulaParser.INSTANCE.parseBounds(bytes, position).getAddresses();
  }
}
