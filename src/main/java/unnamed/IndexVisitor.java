package unnamed;

/**
 * Encodable callback that receives one integer index per call.
 */
public interface IndexVisitor extends Encodable {

	void handleIndex(int i);
}
