/*
 * Plain holder for an image's width, height, depth (3 unless set), data offset and transparent
 * index (-1 unless set).
 */
package unnamed;

class ImageHeader {
    int width = 0;
    int height = 0;
    int depth = 3;
    int offset = 0;
    int transparentIndex = -1;

    ImageHeader() {
    }

    ImageHeader(int width, int height) {
        this.width = width;
        this.height = height;
    }

    ImageHeader(ImageHeader other) {
        this(other.width, other.height);
        this.depth = other.depth;
        this.offset = other.offset;
        this.transparentIndex = other.transparentIndex;
    }
}
