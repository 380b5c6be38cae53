package unnamed;

public interface DataItemPredicate {
	public boolean matches(DataItem instance);
}
