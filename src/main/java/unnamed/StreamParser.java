package unnamed;

import java.io.IOException;
import java.io.InputStream;

/**
 * Parser interface.
 */
public interface StreamParser {
	/** Parses incoming stream
	 * @param context context for the parser run
	 * @param stream the source stream
	 * @throws IOException operation failed due to I/O errors
	 * @throws ParseException operation failed due to parsing errors
	 */
	public OpcPart parse(ParseContext context, InputStream stream)
		throws IOException, ParseException;
}
