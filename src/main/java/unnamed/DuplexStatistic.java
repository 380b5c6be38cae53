/*
 * TODO DuplexStatistic
 */
package unnamed;

public class DuplexStatistic {
}
