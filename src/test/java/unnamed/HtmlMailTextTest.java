// An HTML mail body is printed as text: EmailProperties hands it to PlainTextExtractor, which
// parses it with the HTML parser (HtmlParser, CheckedNodeReader) and keeps the visible text.
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class HtmlMailTextTest {
    @Test
    public void keepsVisibleTextWithEntitiesAndBlockBreaks() {
        PlainTextExtractor extractor = new PlainTextExtractor();
        assertTrue(extractor.writeTo("<title>T</title><p>Hello&nbsp;&amp; <b>w&#233;rld</b><p>Two"
                + "<script>x<y</script><ul><li>a<li>b</ul>"));
        assertEquals("Hello & w\u00e9rld\nTwo\na\nb", extractor.extract().replace("\r\n", "\n"));
    }

    @Test
    public void refusesNoBody() {
        assertFalse(new PlainTextExtractor().writeTo(null));
    }
}
