/*
 * Interface with two operations: emit, which takes three records, and add, which takes a name and
 * a string.
 */
package unnamed;

public interface ContentEmitter {
 
	void emit(SrvRecord store, ARecord fmt, KeyValueRecord context);
	void add(String name, String str);
}
