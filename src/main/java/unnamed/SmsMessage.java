/*
 * Plain holder for a text message's sender name, number, body and date, read and written only
 * through protected accessors that do no validation.
 */
package unnamed;

import java.util.Date;

public class SmsMessage {
    private String name;
    private String number;
    private String body;
    private Date date;

    protected void setNumber(String number) {
        this.number = number;
    }

    protected String getBody() {
        return this.body;
    }

    protected Date getDate() {
        return this.date;
    }

    protected String getName() {
        return this.name;
    }

    protected String getNumber() {
        return this.number;
    }

    protected void setBody(String body) {
        this.body = body;
    }

    /**
     * Stores the caller's Date object itself, so later changes to that object show through
     * getDate.
     */
    protected void setDate(Date date) {
        this.date = date;
    }

    protected void setName(String name) {
        this.name = name;
    }
}
