/*
 * Whether a document lies on its side: a landscape picture, as PrintJob2 tells it from its EXIF
 * orientation or its size (PrintSetupDialog's orientation for a single picture).
 */
package unnamed;

public class DuplexSupport {
	public static boolean supports(DocumentRepository.Entry entry) {
		return PrintJob2.isLandscape(entry.job, entry.index, true);
	}
}
