/*
 * A telephone number of a contact; type indexes the writer's table (Work, Home, Mobile, Work_Fax,
 * Home_Fax, Pager, Main, Other, Custom).
 */
package unnamed;

public class Phone {
    public byte type;
    public String number;
}
