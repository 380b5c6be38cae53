/*
 * What handing a spooled file to its converter gives back: the handle of the started job (null
 * when none was started) and the state that the print job takes next.
 */
package unnamed;

public class JobResult {
    public JobHandle handle;
    public int state;
}
