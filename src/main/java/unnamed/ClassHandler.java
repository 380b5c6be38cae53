/*
 * A ValueSource that EventDispatcher keeps for a class of event sources; registerClassHandler
 * stores it and findClassHandler finds it again for a class or its superclasses.
 */
package unnamed;

public interface ClassHandler extends ValueSource {
}
