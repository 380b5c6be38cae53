/*
 * Element that holds a single CharStyle child: createChild builds a CharStyle for ids 35 and 1371,
 * and attachChild stores that same pair in tag, so the two methods must keep matching ids.
 */
package unnamed;

public class CharStyleHolder extends RevisionElement4 {

	public CharStyle tag;

	public CharStyleHolder(int i, int j) {
		super(i, j);
	}

	@Override
	public ChildElement3 createChild(int i, int j) {
		if (i == 35) {
			switch (j) {
			case 1371:
				return new CharStyle(i, j);

			default:
				break;
			}
		}
		return super.createChild(i, j);
	}

	@Override
	public void attachChild(int i, int j, ChildElement3 children) {
		if (i == 35) {
			switch (j) {
			default:
				break;

			case 1371:
				setTag((CharStyle) children);
				return;
			}
		}
		super.attachChild(i, j, children);
	}

	public void setTag(CharStyle charstyle) {
		tag = charstyle;
	}
}
