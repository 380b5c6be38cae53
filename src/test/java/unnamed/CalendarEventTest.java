// A calendar (.ics) file is read by CalendarParser, as FontFileHandler does before it fills the
// calendar template: the parser classifies the file (events on one day or on several) and its
// CalendarEventProvider answers the template's keys for each event in turn.
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;
import java.io.ByteArrayInputStream;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CalendarEventTest {
    private static final String TWO_EVENTS = "BEGIN:VCALENDAR\r\nVERSION:2.0\r\n"
            + "BEGIN:VEVENT\r\nDTSTART:20261218T090000Z\r\nSUMMARY:Review\\, part one\r\n"
            + "ORGANIZER:mailto:ann@example.org\r\n"
            + "ATTENDEE;CN=Bob Jones:mailto:bob@example.org\r\nATTENDEE:mailto:carl@example.org\r\nEND:VEVENT\r\n"
            + "BEGIN:VEVENT\r\nDTSTART:%s\r\nSUMMARY:Lunch\r\nLOCATION:Room 4\\;B\\\\new\r\nEND:VEVENT\r\n"
            + "END:VCALENDAR\r\n";

    @Before
    public void installDates() {
        DateFormatter.install(new SystemDateFormatter(RuntimeEnvironment.getApplication()));
    }

    private static CalendarParser parse(String text) throws Exception {
        return new CalendarParser(new ByteArrayInputStream(text.getBytes("UTF-8")));
    }

    @Test
    public void eventsAnswerTheTemplateKeysInTurn() throws Exception {
        CalendarParser parser = parse(String.format(TWO_EVENTS, "20261219T120000Z"));
        assertEquals(2, parser.getType());
        // Friday 18 September is not the day of Friday 18 December
        assertEquals(2, parse(String.format(TWO_EVENTS, "20260918T120000Z")).getType());
        PathResolver events = parser.toCalendar();
        assertEquals("Review, part one", events.getProperty("SUMMARY"));
        assertEquals("ann@example.org", events.getProperty("ORGANIZER"));
        assertEquals("Bob Jones; carl@example.org", events.getProperty("WHO"));
        assertTrue(events.next());
        assertEquals("Room 4;B\\new", events.getProperty("WHERE"));
        assertFalse(events.next());
    }

    @Test
    public void aCalendarWithoutEventsIsRefused() throws Exception {
        try {
            parse("BEGIN:VCALENDAR\r\nVERSION:2.0\r\nEND:VCALENDAR\r\n");
            fail();
        } catch (FormatException3 expected) {
        }
    }
}
