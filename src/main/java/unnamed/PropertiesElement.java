/*
 * Stores up to five typed children, header, footer, body, table and image, each chosen by its code
 * under group 24. A later child with the same code replaces the earlier one, and other codes go to
 * ElementBase.
 */
package unnamed;

public class PropertiesElement extends ElementBase {
	public ThemeColorsElement header;
	public TagWithMod footer;
	public WorkbookSheet body;
	public LockRef table;
	public PresentationDocument image;
	public PropertiesElement(int a1, int a2) {
		super(a1, a2);
	}

	@Override
	public void attachChild(int a1, int a2, ChildElement3 a3){
		switch (a1){
			case 24:
				// Each cast must match the child's class, or a ClassCastException is thrown.
				switch (a2){
					case 493: setHeader((ThemeColorsElement)a3); return;
					case 824: setFooter((TagWithMod)a3); return;
					case 416: setBody((WorkbookSheet)a3); return;
					case 986: setTable((LockRef)a3); return;
					case 1293: setImage((PresentationDocument)a3); return;
				}
				break;
		}
		super.attachChild(a1, a2, a3);
	}

	public void setHeader(ThemeColorsElement header) {
		this.header = header;
	}

	public void setFooter(TagWithMod footer) {
		this.footer = footer;
	}

	public void setBody(WorkbookSheet body) {
		this.body = body;
	}

	public void setTable(LockRef table) {
		this.table = table;
	}

	public void setImage(PresentationDocument image) {
		this.image = image;
	}
}
