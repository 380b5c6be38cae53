/*
 * Makes the worker threads of the SNMP code.
 */
package unnamed;

public interface ConfigSource {
    ThreadBase newThread(String id, ThreadBase worker, boolean isDaemon);
}
