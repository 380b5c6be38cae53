/*
 * What one printer lookup found: the printer (null when none was found) and its address. The
 * token is the lookup task itself, so the handler can tell the answer of the last lookup from
 * those of earlier ones.
 */
package unnamed;

class LookupResult {

    final Object token;
    Printer printer;
    String address;

    LookupResult(Object lookupTask) {
        token = lookupTask;
    }
}
