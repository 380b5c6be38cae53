package unnamed;

/**
 * Any holder of a shading element, which can also be disposed.
 */
public interface ShadingHolder extends Disposable
{
	Headered getShading();

	void setShading(Headered shd);
}
