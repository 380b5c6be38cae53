/*
 * The outermost block of an iCalendar stream (VCALENDAR), holding its events and time zones as
 * child blocks.
 */
package unnamed;

public class DocumentBlock extends NamedBlock {
    public DocumentBlock(String name) {
        super(name, null);
    }
}
