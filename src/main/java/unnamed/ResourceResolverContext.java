package unnamed;

import java.io.File;

/**
 * Page source that offers exactly one file, the body path under the name BODY, and answers
 * property lookups from resource strings or the stored file name.
 */
public class ResourceResolverContext extends BasePageSource {
	private final String bodyPath;
	private final String fileName;

	public ResourceResolverContext(String bodyPath, String fileName) {
		this.bodyPath = bodyPath;
		this.fileName = fileName;
	}

	@Override
	public boolean next() {
		// Always reports no further item.
		return false;
	}

	@Override
	public File resolveFile(String resourceName) {
		File retFile = null;
		// Names are compared exactly and case-sensitively. Any name other than BODY gives null.
		if (resourceName.compareTo("BODY") == 0)
			retFile = new File(this.bodyPath);
		return retFile;
	}

	@Override
	public String getProperty(String propertyName) {
		String ps = "";
		// A name ending in _STRING is looked up in ResourceStrings under a fixed key. FILENAME
		// gives a newline followed by the name, when one was set. Anything else gives an empty
		// string, never null.
		if (propertyName.endsWith("_STRING")) {
			ps = StringsFacade.lookupFormat(1347179608, propertyName);
		} else if (propertyName.compareTo("FILENAME") == 0 && this.fileName != null) {
			ps = "\n" + this.fileName;
		}
		return ps;
	}

	@Override
	public PhotoDecoder decoderFor(String imageName) {
		return null;
	}
}
