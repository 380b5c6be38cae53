/*
 * Plain holder for a message's number, date, name and body, exposed only through protected
 * accessors. setDate keeps the given Date reference itself, so later changes to that object show
 * through getDate.
 */
package unnamed;

import java.util.Date;

public class MessageRecord  {

    private String number;
    private Date date;
    private String name;
    private String body;

    protected String getBody()
    {
    	return body;
    }
    protected Date getDate()
    {
        return date;
    }

    protected String getName()
    {
        return name;
    }

    protected String getNumber()
    {
        return number;
    }

    protected void setNumber(String number)
    {
    	this.number = number;
    }
    protected void setDate(Date date)
    {
        this.date = date;
    }

    protected void setName(String name)
    {
        this.name = name;
    }

    protected void setBody(String body)
    {
    	this.body = body;
    }
}
