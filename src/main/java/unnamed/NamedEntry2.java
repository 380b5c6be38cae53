/*
 * Holds a name and a number, both as strings, through protected accessors that store values
 * exactly as given.
 */
package unnamed;

public class NamedEntry2
{
    private String number;
    private String name;
    
    protected void setNumber(final String number) {
        this.number = number;
    }
    
    protected String getName() {
        return this.name;
    }
    
    protected String getNumber() {
        return this.number;
    }
    
    protected void setName(final String name) {
        this.name = name;
    }
}
