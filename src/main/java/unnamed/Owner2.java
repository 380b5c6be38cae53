/*
 * The SNMPv2c message processing model (model 1); it makes the PDUs of version 2c requests.
 */
package unnamed;

public class Owner2 {

    public int getId() {
        return 1;
    }
}
