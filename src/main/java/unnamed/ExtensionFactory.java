package unnamed;

public interface ExtensionFactory
{
    public MultipartBody getSettings();

    public ExtensionFactory copy();

    public NamedBody create(HeaderField header) throws DocumentException2;

    public void reset();
}
