/*
 * The print job as the drivers see it: its name, which goes into the job header, and the job's
 * options (copies, colour depth, lock), which the drivers copy into the page attributes and by
 * which a page is replayed once per copy.
 */
package unnamed;

public interface PageRecord {
    String getName();

    JobCallback getOptions();
}
