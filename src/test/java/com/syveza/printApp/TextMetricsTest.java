// Measuring document text for layout: a style in the documents' default font (Times New Roman) goes
// through TextStyle2.applyFontSpec and FontManager.resolveFont to the PostScript job's painter
// (PrintGraphicsBridge), whose DefaultFonts give the printer's Times face; FontEntry loads its glyph
// map and widths from Metrics/Standard.dfm (FontCache, MetricsReader) and TextStyle2 measures the text.
package com.syveza.printApp;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import unnamed.DocumentContext;
import unnamed.PostScriptGraphics2;
import unnamed.PrintGraphicsBridge;
import unnamed.RenderFactory;
import unnamed.TextStyle2;

@RunWith(RobolectricTestRunner.class)
public class TextMetricsTest {
    /** A 12-point style (24 half-points, as w:sz gives it) in Times New Roman on a PostScript job's painter. */
    private static TextStyle2 style() throws Exception {
        return style("Times New Roman");
    }

    private static TextStyle2 style(String font) throws Exception {
        RawPortPrinter.office(1); // starts the print engine (once a process) with the phone's font in its cache
        PrintGraphicsBridge painter = new PrintGraphicsBridge(new RenderFactory(new PostScriptGraphics2(2, false)), null);
        DocumentContext context = new DocumentContext("file", painter, 0);
        TextStyle2 style = new TextStyle2(context);
        style.name = font;
        style.rawSize = 24;
        new TextStyle2(context).applyFontSpec(style);
        return style;
    }

    @Test
    public void textIsMeasuredWithTheTimesRomanWidths() throws Exception {
        TextStyle2 style = style();
        // Times-Roman widths (AFM, 1/1000 em): H 722, e 444, l 278, o 500, space 250, w 722, r 333,
        // d 500; 4805 units at 240 twips to the em
        assertEquals(4805 * 0.24, style.measureText("Hello world", false), 0.01);
        // ascent of the face: 683 units
        assertEquals(683 * 0.24, style.getAscent(), 0.01);
    }

    @Test
    public void aCharacterThatTimesLacksIsMeasuredInTheSymbolFace() throws Exception {
        // U+223C (tilde operator) is the Symbol font's "similar", 549 units wide
        assertEquals(549 * 0.24, style().measureText("\u223c", false), 0.01);
    }

    @Test
    public void theWindowsSystemFontsTakeTheFaceOfTheirKind() throws Exception {
        // MS Sans Serif is printed in Helvetica (H 722, e 556, l 222, o 556, space 278, w 722,
        // r 333, d 556: 4945 units), MS Serif in Times-Roman (4805 units)
        assertEquals(4945 * 0.24, style("MS Sans Serif").measureText("Hello world", false), 0.01);
        assertEquals(4805 * 0.24, style("MS Serif").measureText("Hello world", false), 0.01);
    }
}
