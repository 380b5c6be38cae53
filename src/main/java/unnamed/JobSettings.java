/*
 * The settings of a print job that the older print setup screen fills: copies, page ranges (a
 * PageRange or the text that the user typed), duplex mode, collation, paper size (a Measure paper
 * id), orientation (0 portrait, 1 landscape, 2 not chosen yet) and the PDF option.
 */
package unnamed;

import java.io.Serializable;

public class JobSettings implements Serializable {
	private static final long serialVersionUID = 1L;

	public int copies = 1;
	public Object pageRange;
	public int duplexMode;
	public boolean collate;
	public Short paperSize;
	public int orientation;
	public boolean pdfOption;
}
