package unnamed;

public interface Selectable
{
    public Object getValue();

    public int getDirection();

    public int getType();
}
