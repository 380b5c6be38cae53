/*
 * TODO
 */
package unnamed;

public class Stopwatch {
}
