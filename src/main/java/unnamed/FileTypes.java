/*
 * Keeps a fixed table of MIME types, each pairing a major type with one or more subtypes and file
 * extensions, and converts between type strings and extensions through table indexes. The private
 * constants exist only to fill TYPES, whose array order gives each type its index. Each lookup
 * scans for an index and then reads the other attribute at that index, so typeStringForName goes
 * from an extension to a type string and extensionForName goes the other way. A failed scan yields
 * -1, which typeStringAt turns into null and extensionAt into ".unk".
 */
package unnamed;

public class FileTypes {
	private final static MimeType WORD_DOC = new MimeType("application","msword", new String[] {".doc"});
	private final static MimeType PDF      = new MimeType("application","pdf", new String[] {".pdf"});
	/**
	 * Uses the constructor that takes an array of subtypes, here jpeg and jpg; BMP below is built
	 * the same way.
	 */
	private final static MimeType JPEG     =
		new MimeType("image",
				new String[] {"jpeg","jpg"},
				new String[] {".jpg",".jpeg",".jfif",".jpe",".jif",".jfi"});
	private final static MimeType PNG      =
		new MimeType("image", "png", new String[] {".png"});

	private final static MimeType DOCX =
		new MimeType("application",
				"vnd.openxmlformats-officedocument.wordprocessingml.document",
				new String[] {".docx"});
	private final static MimeType TXT = new MimeType("text", "plain", new String[] {".txt"});
	private final static MimeType XML = new MimeType("text", "xml", new String[] {".xml"});
	private final static MimeType HTML = new MimeType("text", "html", new String[] {".html",".htm"});

	private final static MimeType TIFF = new MimeType("image", "tiff", new String[] {".tif",".tiff"});
	private final static MimeType GIF = new MimeType("image", "gif", new String[] {".gif"});
	private final static MimeType XLS = new MimeType("application", "vnd.ms-excel", new String[] {".xls"});
	private final static MimeType XLSX =
		new MimeType("application",
				"vnd.openxmlformats-officedocument.spreadsheetml.sheet",
				new String[] {".xlsx"});
	private final static MimeType PPT =
		new MimeType("application", "vnd.ms-powerpoint", new String[] {".ppt"});
	private final static MimeType PPTX =
		new MimeType("application",
				"vnd.openxmlformats-officedocument.presentationml.presentation",
				new String[] {".pptx"});
	private final static MimeType PIMC =
		new MimeType("application","vnd.pim-contacts.syveza.com", new String[] {".pimc"});
	private final static MimeType EML =
		new MimeType("message","rfc822", new String[] {".eml"});
	private final static MimeType BMP     =
		new MimeType("image",
				new String[] {"bmp","x-ms-bmp"},
				new String[] {".bmp"});

	private final static MimeType RTF = new MimeType("text","rtf", new String[] {".rtf"});
	private final static MimeType POSTSCRIPT = new MimeType("application", "postscript", new String[] {".ps"});
	private final static MimeType PCLXL = new MimeType("application", "vnd.hp-PCLXL", new String[] {".pclxl"});
	private final static MimeType PCL = new MimeType("application", "vnd.hp-PCL", new String[] {".pcl"});
	private final static MimeType PCL3 = new MimeType("application", "vnd.pcl3.syveza.com", new String[] {".pcl3"});

	private final static MimeType PCL5 =
		new MimeType("application", "vnd.pcl5.syveza.com", new String[] {".pcl5"});

	private final static MimeType ESCP = new MimeType("application", "vnd.escp.syveza.com", new String[] {".escp"});
	private final static MimeType ESCPR = new MimeType("application", "vnd.escpr.syveza.com", new String[] {".escpr"});
	private final static MimeType XPS = new MimeType("application", "vnd.ms-xpsdocument", new String[] {".xps"});
	private final static MimeType HPGL = new MimeType("application", "vnd.hp-HPGL", new String[] {".hpgl"});
	private final static MimeType PJL = new MimeType("application", "vnd.pjl.syveza.com", new String[] {".pjl"});
	private final static MimeType VCF = new MimeType("text", "x-vcard", new String[] {".vcf"});
	private final static MimeType ICS = new MimeType("text", "calendar", new String[] {".ics"});
	private final static MimeType RASB = new MimeType("application", "vnd.raster-bands.syveza.com", new String[] {".rasb"});
	private final static MimeType SKIA = new MimeType("application", "skia-metafile", new String[] {".skia"});
	private final static MimeType EMF = new MimeType("application", "emf", new String[] {".emf"});
	/**
	 * Lists .jpg, .png, .tif, .gif and .bmp, which earlier entries also list, so a scan that
	 * matches one of these stops at the earlier, specific entry before reaching this one.
	 */
	private final static MimeType ANY_IMAGE = new MimeType("image", "*", new String[] {".cmpd1",".jpg", ".png", ".tif", ".gif", ".bmp"});

	/** Printer test page */
	private final static MimeType PRTSTPG =
		new MimeType("application", "vnd.printer-test-page.syveza.com", new String[] {".prtstpg1"});
	private final static MimeType IVEC =
		new MimeType("application", "vnd.canon-ivec.syveza.com", new String[] {".ivec"});
	/** SMS message */
	private final static MimeType SMSMSG =
		new MimeType("application", "vnd.sms-message.syveza.com", new String[] {".smsmsg"});
	private final static MimeType PCN =
		new MimeType("application", "printerconnection.syveza.com", new String[] {".pcn"});
	/** Samsung SPL3 */
	private final static MimeType SSPL3 =
		new MimeType("application", "vnd.samsung-spl3.syveza.com", new String[] {".sspl3"});
	/** Samsung SPL5 */
	private final static MimeType SSPL5 =
		new MimeType("application", "vnd.samsung-spl5.syveza.com", new String[] {".sspl5"});
	private final static MimeType FXHBPL_SFP =
		new MimeType("application", "vnd.fxhbpl_sfp.syveza.com", new String[] {".fxhbpl_sfp"});
	private final static MimeType FXHBPL_AIO =
		new MimeType("application", "vnd.fxhbpl_aio.syveza.com", new String[] {".fxhbpl_aio"});
	private final static MimeType DELL_DPL =
		new MimeType("application", "vnd.dell_dpl.syveza.com", new String[] {".dell_dpl"});

	/**
	 * Array order is the index scheme: every lookup returns the first matching position, and the
	 * 43 entries occupy indices 0 to 42. Inserting an entry shifts every later index a caller may
	 * hold.
	 */
	static final MimeType[] TYPES = {
		WORD_DOC,
		PDF,
		JPEG,
		PNG,
		DOCX,
		TXT,
		XML,
		HTML,
		TIFF,
		GIF,
		XLS,
		XLSX,
		PPT,
		PPTX,
		PIMC,
		EML,
		BMP,
		RTF,
		POSTSCRIPT,
		PCLXL,
		PCL,
		PCL3,
		PCL5,
		ESCP,
		ESCPR,
		XPS,
		HPGL,
		PJL,
		VCF,
		ICS,
		RASB,
		SKIA,
		EMF,
		ANY_IMAGE,
		PRTSTPG,
		IVEC,
		SMSMSG,
		PCN,
		SSPL3,
		SSPL5,
		FXHBPL_SFP,
		FXHBPL_AIO,
		DELL_DPL
	};

	/**
	 * Returns null rather than throwing for an out-of-range index, including the -1 from a failed
	 * lookup, or for a null slot.
	 */
	public static final String typeStringAt (int i) {
		if (i < 0 || i >= TYPES.length || TYPES[i] == null)
			return null;
		else
			return TYPES[i].getTypeString ();
	} /* typeStringAt */

	public static final String extensionAt (int i) {
		// 42 is the last index of the 43 entries listed, so any index outside 0..42, such as -1
		// from a failed lookup, gets ".unk"; this bound is a literal rather than TYPES.length.
		if (i < 0 || i > 42) // extension for UNKNOWN
			return ".unk";
		else
			return TYPES[i].getExtension ();
	} /* extensionAt */

	/**
	 * Scans with matchesTypeString, so the argument is a type string; it returns the first
	 * matching index or -1, and extensionForName passes that result to extensionAt.
	 */
	public static final int indexOfExtension (String mime) {
		for (int i = 0; i < TYPES.length; i++) {
			if (TYPES[i] != null && TYPES[i].matchesTypeString (mime))
				return i;
		}
		return -1; // didn't match
	}

	/**
	 * Scans with hasExtension, so the argument is an extension; it returns the first matching
	 * index or -1, and typeStringForName uses it.
	 */
	public static final int indexOfMimeType (String n) {
		for (int i = 0; i < TYPES.length; i++) {
			if (TYPES[i] != null && TYPES[i].hasExtension (n))
				return i;
		}
		return -1; // didn't match
	}

	/**
	 * If hasExtension accepts n for PDF, index 1 comes back and PDF's type string is returned;
	 * with no match, -1 becomes null.
	 */
	public static final String typeStringForName (String n) {
		return typeStringAt (indexOfMimeType (n));
	}

	/**
	 * Matches n as a type string; an unmatched n ends as ".unk" rather than null.
	 */
	public static final String extensionForName (String n) {
		return extensionAt (indexOfExtension (n));
	}
}
