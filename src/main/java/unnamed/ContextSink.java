/*
 * Callback that takes grouped records through apply and string key/value pairs through add.
 */
package unnamed;

public interface ContextSink {

  void apply(SrvRecord op, ARecord parent, KeyValueRecord blob);
  
  void add(String key, String value);
}
