/*
 * Runnable that, when run, calls disconnect on the LdapPrinterSearch it was given at construction.
 */
package unnamed;

class DisconnectTask implements Runnable {
    final LdapPrinterSearch connection;

    DisconnectTask(LdapPrinterSearch facade)
    {
        super();
        connection = facade;
    }

    @Override
    public void run()
    {
        connection.disconnect();
    }
}
