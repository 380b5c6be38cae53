package unnamed;

/**
 * Disposable object whose shading element can be read and replaced.
 */
public interface ShadingHolder extends Disposable
{
	Element2 getShading();

	void setShading(Element2 shd);
}
