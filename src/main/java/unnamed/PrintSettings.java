/*
 * Mutable print options: five margins and an orientation default to 0, zoom defaults to 100 and
 * fitToPage defaults to true.
 */
package unnamed;

public class PrintSettings
{
	public boolean fitToPage = true;

	public int zoom = 100;

	public int leftMargin;

	public int rightMargin;

	public int topMargin;

	public int bottomMargin;

	public int headerMargin;

	public int orientation;

	public PrintSettings()
	{
		super();
	}

	public PrintSettings(final PrintSettings other)
	{
		super();

		// Copying from null leaves every field at its default instead of throwing.
		if (other != null)
		{
			leftMargin = other.leftMargin;
			rightMargin = other.rightMargin;
			topMargin = other.topMargin;
			bottomMargin = other.bottomMargin;
			headerMargin = other.headerMargin;
			zoom = other.zoom;
			orientation = other.orientation;
			fitToPage = other.fitToPage;
		}

		return;
	}
}
