/*
 * HandlerException: TODO-DESC
 */
package unnamed;

public class HandlerException extends Exception {
}
