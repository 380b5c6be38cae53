/*
 * Callback that receives a text string through onText.
 */
package unnamed;

interface LocatorListener
{
	void onText(String text);
}
