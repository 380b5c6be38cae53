// A mail's Date header is read by DateField (made by its FACTORY for a header field), which runs
// the generated RFC 822 date parser, TimestampParser, on the field's body.
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class MailDateTest {
    private static DateField field(String body) {
        return (DateField) DateField.FACTORY.create(new HeaderField("Date", body), null);
    }

    @Test
    public void readsDatesWithZonesAndOptionalParts() {
        assertEquals(1797601500000L, field("Fri, 18 Dec 2026 13:45:00 +0000").getDate().getTime());
        // no weekday, no seconds, an hour east of UTC
        assertEquals(1797601500000L, field("18 Dec 2026 14:45 +0100").getDate().getTime());
        assertEquals(1797601500000L, field("Fri, 18 Dec 2026 13:45:00 GMT").getDate().getTime());
    }

    @Test
    public void bodyThatIsNoDateGivesNull() {
        assertNull(field("garbage").getDate());
    }
}
