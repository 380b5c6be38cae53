package unnamed;

import java.io.FileInputStream;
import java.io.IOException;

import javax.xml.parsers.ParserConfigurationException;

import org.xml.sax.SAXException;

public class XmlFileParser extends PrinterOutputFactory {
	public static StreamSource2 sharedContext;

	public XmlFileParser() {
		super(14, OfficeXPrintWorker.class, 4);
	}

	/**
	 * The stream is closed in finally once SaxDocumentReader has been built, so it must have read
	 * everything it needs inside its constructor.
	 */
	private static SaxDocumentReader parseFile(final String filename) throws IOException, ParserConfigurationException, SAXException {
		FileInputStream inputStream = null;
		try {
			inputStream = new FileInputStream(filename);
			return new SaxDocumentReader(inputStream);
		} catch (final IOException ex) {
			Logger2.logException(ex);
			throw ex;
		} finally {
			if (inputStream != null) {
				StreamUtil.closeQuietly(inputStream);
			}
		}
	}

	//
	// Protected Methods
	//

	@Override
	protected String resolvePath(final String filename, final PrintItem printItem) throws IOException, ParserConfigurationException, SAXException, InvalidFormatException {
		// sharedContext is static and is passed as is, so it must be assigned before any file is
		// resolved.
		final PathResolver runParams = (parseFile(filename)).getDocument();
		return TemplateProcessor.process(sharedContext, runParams, printItem);
	}
}
