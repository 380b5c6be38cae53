/*
 * Stops a NetBIOS name service off the caller's thread, as stopping waits for its reader thread.
 */
package unnamed;

class StopTask2 implements Runnable {
    private final NetBiosNameService service;

    StopTask2(NetBiosNameService service) {
        this.service = service;
    }

    @Override
    public void run() {
        service.stop();
    }
}
