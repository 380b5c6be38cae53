/*
 * Receives the errors that the HTML parser meets while it reads a page, with the message and the
 * exception that it throws for them.
 */
package unnamed;

public interface ErrorHandler {
    void onMessage(String message, Exception e);
}
