/*
 * A tiled pattern paint (type 4) as the PCL XL driver draws it: a tile of the given size placed by
 * a transform. Each pattern gets its own id, under which the driver downloads the tile once.
 */
package unnamed;

public class PatternColor extends GraphicsColor {
    private static int nextId = 0;
    private final int id;
    private float tileWidth;
    private float tileHeight;
    private Matrix2D transform;

    public PatternColor() {
        super((byte) 4);
        synchronized (PatternColor.class) {
            this.id = nextId++;
        }
    }

    public int getId() {
        return id;
    }

    public float getTileWidth() {
        return tileWidth;
    }

    public void setTileWidth(float tileWidth) {
        this.tileWidth = tileWidth;
    }

    public float getTileHeight() {
        return tileHeight;
    }

    public void setTileHeight(float tileHeight) {
        this.tileHeight = tileHeight;
    }

    @Override
    public Matrix2D getTransform() {
        return transform;
    }

    public void setTransform(Matrix2D transform) {
        this.transform = transform;
    }
}
