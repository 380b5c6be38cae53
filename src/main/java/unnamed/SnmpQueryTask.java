/*
 * SnmpQueryTask: TODO-DESC
 */
package unnamed;

public class SnmpQueryTask {
}
