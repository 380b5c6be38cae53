/*
 * A checked exception that carries only a message, with no cause attached.
 */
package unnamed;

public class XmlFormatException extends Exception {

    public XmlFormatException(String message) {
        super(message);
    }



}
