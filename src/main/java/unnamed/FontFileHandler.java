/*
 * Renders a print item from a file. The file is parsed into a CalendarParser, and the parser's
 * type picks one of three shared static templates. TemplateProcessor then fills that template with
 * the parsed calendar and the item.
 */
package unnamed;

import java.io.FileInputStream;
import java.io.IOException;

public class FontFileHandler extends PrinterOutputFactory {
	public static StreamSource2 regularFont;
	public static StreamSource2 secondaryFont;
	public static StreamSource2 tertiaryFont;



	public FontFileHandler() {
		super(29, OfficeXPrintWorker.class, 4);
	}




	private static CalendarParser readFontFile(String path) throws IOException, FormatException3 {
		FileInputStream stream = null;
		CalendarParser parser;
		try {
			stream = new FileInputStream(path);
			parser = new CalendarParser(stream);
		} catch (IOException e) {
			Logger2.logException(e);
			throw e;
		} finally {
			// The stream is closed before the parser is used, so the parser must hold everything
			// it needs by the time its constructor returns.
			if (stream != null) {
				StreamUtil.closeQuietly(stream);
			}
		}
		return parser;
	}

	@Override
	protected String resolvePath(String path, PrintItem item)
			throws IOException, InvalidFormatException, FormatException3 {
		CalendarParser parser = readFontFile(path);
		StreamSource2 font;
		// Type 2 selects secondaryFont, type 1 selects tertiaryFont, and any other type selects
		// regularFont.
		if (parser.getType()== 2){
			font = secondaryFont;
		}else if (parser.getType() == 1){
			font = tertiaryFont;
		}else{
			font = regularFont;
		}
		return TemplateProcessor.process(font, parser.toCalendar(), item);
	}
}
