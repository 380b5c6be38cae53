/*
 * Reports no label and builds a new AsnTag(1, false, 2) on every getOptions call.
 */
package unnamed;

public class DefaultSource extends NullPdfObject implements Evaluable {

	

	@Override
	public final String getName() {
		return null;
	}

	@Override
	public final AsnTag getTag() {
		return new AsnTag(1, false, 2);
	}
}
