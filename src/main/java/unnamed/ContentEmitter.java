package unnamed;

public interface ContentEmitter {
 
	void emit(SrvRecord store, Format fmt, Context3 context);
	void add(String name, String str);
}
