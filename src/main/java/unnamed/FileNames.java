/*
 * Case-insensitive test for names ending in xml, checked without a dot; null or empty gives false.
 */
package unnamed;

public final class FileNames {

	public static final boolean isXmlFile( String fileName) {
		if( !StringUtils2.isNotEmpty( fileName))
			return false;
		return fileName.toLowerCase().endsWith( "xml");
	}

}
