/*
 * Receives the rows of a range query: next for each batch (returning whether to go on),
 * finished once at the end or on an error.
 */
package unnamed;

public interface WalkListener {
    boolean next(ValidationException event);

    void finished(ValidationException event);
}
