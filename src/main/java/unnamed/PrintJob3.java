/*
 * Read-only accessors for a print job's identity, state, outcome and limits.
 */
package unnamed;

public interface PrintJob3 {

	int getId();

	int getState();

	String getDisplayName();

	Printer getResult();

	int getFlags();

	String getMessage();

	int getLimit();

	int getReason();

	int getCurrentPage();

}
