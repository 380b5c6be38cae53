/*
 * An address-list header field read leniently on first request: FormulaParser reads the field's raw
 * bytes past the colon when it has them, else its body text; a field with neither has no addresses.
 */
package unnamed;

import java.util.Collections;

public class LazyContent extends BaseParsedResource implements ContentHolder2 {
    private BudList content;
    private boolean parsed = false;

    LazyContent(NamedBody listener, ContentDecoder decoder) {
        super(listener, decoder);
    }

    @Override
    public BudList getContent() {
        if (!parsed) {
            parsed = true;
            HeaderField field = toRichText();
            ByteSequence bytes = field.getBuffer();
            int start = field.getSeparatorIndex() + 1;
            if (bytes == null) {
                if (field.getBody() == null) {
                    content = new BudList(Collections.emptyList(), true);
                    return content;
                }
                bytes = ByteStrings.toByteString(field.getBody());
                start = 0;
            }
            ScanPosition position = new ScanPosition(start, bytes.length());
            content = FormulaParser.INSTANCE.parseBounds(bytes, position);
        }
        return content;
    }
}
