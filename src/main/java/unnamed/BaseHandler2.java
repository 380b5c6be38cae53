/*
 * One NetBIOS name query of a NetBiosScanner: the scanner gives it a transaction id, hands it each
 * address that answers (addResult, which passes it on to emitText unless a subclass keeps it), and
 * marks it finished when it is cancelled, waking threads that wait on it.
 */
package unnamed;

abstract class BaseHandler2 {
    final NetBiosScanner scanner;
    final int transactionId;
    protected boolean finished;

    protected BaseHandler2(NetBiosScanner scanner) {
        this.scanner = scanner;
        this.transactionId = scanner.nextTransactionId();
    }

    protected void addResult(String address) {
        emitText(address);
    }

    protected void emitText(String text) {
    }

    final synchronized void finish() {
        this.finished = true;
        notifyAll();
    }
}
