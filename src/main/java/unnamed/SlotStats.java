/*
 * The statistics that a Slot carries; nothing fills them yet.
 */
package unnamed;

public class SlotStats {
}
