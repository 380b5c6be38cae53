package unnamed;

/**
 * Two callbacks taking a SaxContentHandler; either may throw ParseException2.
 */
public interface FileProcessor {

	public void onStart(SaxContentHandler theFileProcess) throws ParseException2;

	public void onEnd(SaxContentHandler theFileProcess) throws ParseException2;

}
