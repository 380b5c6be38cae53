package unnamed;

public interface DocumentFilter {
    boolean accepts(UpnpAction2 action);
}
