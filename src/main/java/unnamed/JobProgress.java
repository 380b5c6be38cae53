/*
 * The printer's progress on a job of the older screens, as DisplayPrintQueue describes it: state 1
 * starting, 2 rendering, 3 printing; the pages done and remaining; and the printer's condition
 * flags (0x1 paused, 0x2 error, 0x20 offline, 0x40 out of paper, 0x200 unable to print, 0x400
 * intervention required).
 */
package unnamed;

public class JobProgress {
	public int state;
	public int pagesDone;
	public int pagesRemaining;
	public int flags;
}
