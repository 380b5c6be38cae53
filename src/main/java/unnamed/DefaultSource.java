/*
 * Reports no label and builds a new Settings(1, false, 2) on every getOptions call.
 */
package unnamed;

public class DefaultSource extends BaseSource implements Evaluable {

	

	@Override
	public final String getLabel() {
		return null;
	}

	@Override
	public final Settings getOptions() {
		return new Settings(1, false, 2);
	}
}
