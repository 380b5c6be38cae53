/*
 * Callback interface with one method for readiness and one for errors.
 */
package unnamed;

public interface StateListener {
	
	public void onReady();
	
	public void onError();
}
