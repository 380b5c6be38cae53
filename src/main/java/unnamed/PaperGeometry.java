/*
 * Mutable holder of a page's three Resolution values: paperSize, printableSize (the size of the
 * printable area) and marginOffset (where that area starts on the paper).
 */
package unnamed;

public class PaperGeometry
{
	public PaperGeometry(Resolution paperSize, Resolution printableSize, Resolution marginOffset)
	{
		this.paperSize = paperSize;
		this.printableSize = printableSize;
		this.marginOffset = marginOffset;
	}

	public Resolution paperSize;
	public Resolution printableSize;
	public Resolution marginOffset;
}
