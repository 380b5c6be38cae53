/*
 * Contract for an output backend that renders drawn content. It supplies glyphs and fonts,
 * receives pages, streams and whole print jobs, and has begin, end, flush and close lifecycle
 * calls. It also reports which items it supports and lets callers select them by short id.
 */
package unnamed;

import java.io.IOException;

public interface DocumentBuilder extends DrawingTarget {
	
	FallbackEntry getFallbackFont(FontRequest paramPeFont, char paramChar);
	
	FontInstance createFontInstance(FontRequest paramPeFont) throws EndOfDataException;
	
	public boolean supports(int paramInt);
	
	public void writePage(PageWriter paramPageWriter) throws IOException;
	
	public void end() throws IOException;
	
	public void flush() throws IOException;
	
	public boolean isReversed();
	
	public void setOutput(OutputStreamHolder paramInputStreamWrapper) throws IOException;
	
	public void writeJob(PageRecord paramPrintJob) throws IOException;
	
	public void close();
	
	public FontInfo2[] getFonts();
	
	public Graphics2 getMapper();
	
	public void setCodeMap(short[] paramArrayOfShort);
}
