/*
 * TODO StopTask2
 */
package unnamed;

public class StopTask2 {
}
