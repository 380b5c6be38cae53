/*
 * TODO
 */
package unnamed;

public class StateNotifier {
}
