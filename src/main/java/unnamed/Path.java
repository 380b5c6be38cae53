/*
 * Records a vector path as two parallel streams: one byte per drawing command and a flat list of
 * float coordinates. It also keeps the current point, the subpath start and the last command so
 * that each builder call can extend the path. Callers read it back either through a cursor
 * (prepareRead, then nextCommand with getOffset and getCoords) or by replaying it into a Transform
 * with createShape. toRectangle uses the cursor to spot axis-aligned rectangles, and writeTo and
 * readFrom store the streams, transform and points in a fixed order.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * An object representing a path. The path can have a transform and a fill type.
 */
public class Path {
    /** Number of coordinates each command consumes, indexed by command. */
    private static final byte[] COMMAND_LENGTHS = new byte[]{
            2, 0, 2, 1, 1, 6, 4, 4, 7, 0, 0
    };
    /**
     * Holds every command's coordinates in command order, each command's values right after the
     * previous command's in the count COMMAND_LENGTHS gives, so a reader finds them by summing
     * lengths.
     */
    private FloatList coords;
    /**
     * One byte per command code, in drawing order.
     */
    private ByteArrayOutputStream commands;
    /**
     * Running total of the coordinates added by the builder methods and by append; writeTo stores
     * it next to the list.
     */
    private int coordCount;
    /**
     * currentCommand through coordArray form the read cursor: prepareRead fills them and
     * nextCommand advances them, and they do not see later edits until prepareRead runs again.
     */
    private byte currentCommand;
    private int commandIndex;
    private byte[] commandBytes;
    private int offset;
    private float[] coordArray;
    /**
     * Optional matrix that createShape combines with the caller's; append refuses a path that has
     * one.
     */
    private Matrix2D transform;
    private byte fillType = 0;
    /**
     * End point of the last recorded command, updated by every builder call.
     */
    private Point2D currentPoint = new Point2D(0.0F, 0.0F);
    /**
     * Point of the latest move; closePath sends the current point back here.
     */
    private Point2D subpathStart = new Point2D(0.0F, 0.0F);
    /**
     * Code of the last recorded command, where 9 means none yet; closePath and moveTo branch on
     * it.
     */
    private byte lastCommand = 9;

    public Path() {
        this.coords = new FloatList(8);
        this.commands = new ByteArrayOutputStream(5);
    }

    /**
     * A copy constructor.
     *
     * @param pointer the source path
     */
    public Path(Path pointer) {
        // Every list and array is copied into new storage and the points are copied field by field
        // into this path's own Point2D objects, so edits to one path do not reach the other; the
        // read cursor is carried over too.
        if (pointer == null) {
            throw new NullPointerException();
        } else {
            if (pointer.coords != null) {
                this.coords = new FloatList(pointer.coords);
            }

            if (pointer.commands != null) {
                this.commands = new ByteArrayOutputStream(5);
                this.commands.write(pointer.commands.toByteArray(), 0, pointer.commands.size());
            }

            this.coordCount = pointer.coordCount;
            this.currentCommand = pointer.currentCommand;
            this.commandIndex = pointer.commandIndex;
            if (pointer.commandBytes != null) {
                this.commandBytes = pointer.commandBytes.clone();
            }

            this.offset = pointer.offset;
            if (pointer.coordArray != null) {
                this.coordArray = pointer.coordArray.clone();
            }

            this.fillType = pointer.fillType;
            if (pointer.transform != null) {
                this.transform = new Matrix2D(pointer.transform);
            }

            this.currentPoint.x = pointer.currentPoint.x;
            this.currentPoint.y = pointer.currentPoint.y;
            this.subpathStart.x = pointer.subpathStart.x;
            this.subpathStart.y = pointer.subpathStart.y;
            this.lastCommand = pointer.lastCommand;
        }
    }

    /**
     * The reuse helpers build a segment on first use and reset it on later calls, so createShape
     * allocates at most one object per segment kind however long the path is.
     */
    private static final ArcSegment reuseArcSegment(ArcSegment pointer, Point2D pt, float[] coords, int offset) {
        if (pointer == null) {
            pointer = new ArcSegment(pt, coords, offset);
        } else {
            pointer.set(pt, coords, offset);
        }
        return pointer;
    }

    private static final LineSegment reuseAxisLine(LineSegment pointer, Point2D pt, float coord, boolean axisY) {
        if (pointer == null) {
            pointer = new LineSegment(pt, coord, axisY);
        } else {
            pointer.setPoints(pt, coord, axisY);
        }
        return pointer;
    }

    private static final LineSegment reuseLineSegment(LineSegment pointer, Point2D pt, float[] coords, int offset) {
        if (pointer == null) {
            pointer = new LineSegment(pt, coords, offset);
        } else {
            pointer.setPointsFromArray(pt, coords, offset);
        }
        return pointer;
    }

    private static final CubicCurveBounds reuseQuadSegment(CubicCurveBounds pointer, Point2D pt, float[] coords, int offset) {
        if (pointer == null) {
            pointer = new CubicCurveBounds(pt, coords, offset);
        } else {
            pointer.setPoints(pt, coords, offset);
        }
        return pointer;
    }

    private static final CubicSegment reuseCubicSegment(CubicSegment pointer, Point2D pt, float[] coords, int offset) {
        if (pointer == null) {
            pointer = new CubicSegment(pt, coords, offset);
        } else {
            pointer.set(pt, coords, offset);
        }
        return pointer;
    }

    private static final MoveSegment reuseMoveSegment(MoveSegment pointer, Point2D pt) {
        if (pointer == null) {
            pointer = new MoveSegment(pt);
        } else {
            pointer.set(pt);
        }
        return pointer;
    }

    private final void checkReady() throws PathStateException {
        // Both snapshots stay null until prepareRead runs, so cursor reads before it throw
        // PathStateException.
        if (this.commandBytes == null || this.coordArray == null) {
            throw new PathStateException();
        }
    }

    private final void ensureCapacity(int n) {
        // The list is grown to hold coordCount + n values when that exceeds its size, before a
        // builder appends n values.
        if (this.coordCount + n > this.coords.size()) {
            this.coords.ensureCapacity(this.coordCount + n);
        }

    }

    public final byte getFillType() {
        return this.fillType;
    }

    public final void closePath() {
        // A close with no command before it, or right after another close, records nothing;
        // otherwise it adds no coordinates and only moves the current point back to the subpath
        // start.
        if (this.lastCommand != 9 && this.lastCommand != 1) {
            this.commands.write(1);
            this.currentPoint.x = this.subpathStart.x;
            this.currentPoint.y = this.subpathStart.y;
            this.lastCommand = 1;
        }
    }

    public final void setFillType(byte fillType) {
        // Any value outside 0..1 becomes 1, so 5 and -1 both store 1.
        this.fillType = fillType > 1 || fillType < 0 ? 1 : fillType;
    }

    public Point2D getCurrentPoint() {
        return this.currentPoint;
    }

    public final byte nextCommand() throws PathStateException {
        // The offset first moves past the coordinates of the command returned last time; before
        // prepareRead, commandLength throws PathStateException here. For commands [0, 2]: the
        // first call adds 0 for code 9 and returns 0 at offset 0, the second adds 2 and returns 2
        // at offset 2, and the third adds 2 and returns 10. Code 10 has length 0, so further calls
        // keep returning 10.
        this.offset += this.commandLength();
        this.currentCommand = 10;
        if (this.commandIndex < this.commandBytes.length) {
            this.currentCommand = this.commandBytes[this.commandIndex++];
        }

        return this.currentCommand;
    }

    public final int commandLength() throws PathStateException {
        this.checkReady();
        return COMMAND_LENGTHS[this.currentCommand];
    }

    public final int getOffset() throws PathStateException {
        this.checkReady();
        // Index in getCoords() of the first coordinate of the command nextCommand returned last.
        return this.offset;
    }

    public final void arcTo(float rx, float ry, float angle, boolean largeArc, boolean sweep, float x, float y) {
        // Stores seven values in order: rx, ry, angle, the two flags as 1 or 0, then the end x and
        // y.
        this.ensureCapacity(7);
        this.coords.add(rx);
        this.coords.add(ry);
        this.coords.add(angle);
        this.coords.add(largeArc ? 1.0F : 0.0F);
        this.coords.add(!sweep ? 0.0F : 1.0F);
        this.coords.add(x);
        this.coords.add(y);
        this.coordCount += 7;
        this.commands.write(8);
        this.currentPoint.x = x;
        this.currentPoint.y = y;
        this.lastCommand = 8;
    }

    public void writeTo(DataWriter stream) throws IOException {
        // This field order is the format readFrom expects: fill type, coordinate count,
        // coordinates, command bytes, a transform flag followed by the matrix when set, current
        // point, subpath start. lastCommand and the read cursor are not written.
        stream.writeByte(this.fillType);
        stream.writeInt(this.coordCount);
        stream.writeFloatArray(this.coords.toArray());
        stream.writeByteArray(this.commands.toByteArray());
        if (this.transform != null) {
            stream.writeBoolean(true);
            this.transform.writeTo(stream);
        } else {
            stream.writeBoolean(false);
        }

        this.currentPoint.writeTo(stream);
        this.subpathStart.writeTo(stream);
    }

    public void readFrom(DataReader stream) throws IOException {
        // Reads the fields in writeTo's order. A null array or a false transform flag leaves the
        // existing list or matrix as it was, and lastCommand is not restored.
        this.fillType = stream.readByte();
        this.coordCount = stream.readInt();
        float[] coords = stream.readFloatArray();
        if (coords != null) {
            this.coords = new FloatList(coords);
        }

        byte[] cmds = stream.readByteArray();
        if (cmds != null) {
            this.commands = new ByteArrayOutputStream(cmds.length);
            this.commands.write(cmds);
        }

        if (stream.readBoolean()) {
            this.transform = new Matrix2D();
            this.transform.readFrom(stream);
        }

        this.currentPoint.readFrom(stream);
        this.subpathStart.readFrom(stream);
    }

    public float[] getCoords() throws PathStateException {
        this.checkReady();
        // Returns the prepareRead snapshot itself, so later builder calls do not show in it.
        return this.coordArray;
    }

    public Transform createShape(Matrix2D xform) {
        // With both matrices, a copy of xform is multiplied by this path's transform, so neither
        // input changes. With only one matrix, that one is used, and with neither, xform stays
        // null.
        if (xform != null) {
            if (this.transform != null) {
                Matrix2D tmp = new Matrix2D(xform);
                tmp.multiply(this.transform);
                xform = tmp;
            }
        } else {
            xform = this.transform;
        }

        Transform dest = new Transform();
        Point2D currPt = new Point2D(0.0F, 0.0F);
        Point2D startPt = new Point2D(0.0F, 0.0F);
        // The replay works on copies of the streams and on local points, so the read cursor and
        // the path's own points are left untouched.
        float[] coords = this.coords.toArray();
        byte[] cmds = this.commands.toByteArray();
        ArcSegment arc = null;
        CubicSegment curve = null;
        CubicCurveBounds quad = null;
        LineSegment line = null;
        MoveSegment move = null;
        int coordCnt = 0;

        for (int i = 0; i < cmds.length; ++i) {
            byte cmd = cmds[i];
            // Code 10 ends the replay early.
            if (cmd == 10) {
                break;
            }

            switch (cmd) {
                // A move also sets the point a later close returns to.
                case 0:
                    currPt.x = coords[coordCnt++];
                    currPt.y = coords[coordCnt++];
                    startPt.x = currPt.x;
                    startPt.y = currPt.y;
                    move = reuseMoveSegment(move, currPt);
                    move.appendTo(xform, dest);
                    break;
                // A close emits no segment; it only moves the local point back to the subpath
                // start.
                case 1:
                    currPt.x = startPt.x;
                    currPt.y = startPt.y;
                    break;
                case 2:
                    // Each segment is given the point reached before its own coordinates, and then
                    // the local point moves to the command's end values.
                    line = reuseLineSegment(line, currPt, coords, coordCnt);
                    line.drawTo(xform, dest);
                    currPt.x = coords[coordCnt++];
                    currPt.y = coords[coordCnt++];
                    break;
                case 3:
                    line = reuseAxisLine(line, currPt, coords[coordCnt++], false);
                    line.drawTo(xform, dest);
                    // coordCnt has already been advanced, so coordCnt - 1 is the x just passed to
                    // the segment; y stays as it was.
                    currPt.x = coords[coordCnt - 1];
                    break;
                case 4:
                    line = reuseAxisLine(line, currPt, coords[coordCnt++], true);
                    line.drawTo(xform, dest);
                    currPt.y = coords[coordCnt - 1];
                    break;
                case 5:
                    curve = reuseCubicSegment(curve, currPt, coords, coordCnt);
                    curve.appendTo(xform, dest);
                    // The four control values are skipped, so the end pair is read from the last
                    // two of the six.
                    coordCnt += 4;
                    currPt.x = coords[coordCnt++];
                    currPt.y = coords[coordCnt++];
                    break;
                case 6:
                case 9:
                default:
                    // Codes 6 and 9 and any unknown code throw, so only paths made of the other
                    // codes can be turned into a shape.
                    throw new UnsupportedOperationException();
                case 7:
                    quad = reuseQuadSegment(quad, currPt, coords, coordCnt);
                    quad.emitBounds(xform, dest);
                    coordCnt += 2;
                    currPt.x = coords[coordCnt++];
                    currPt.y = coords[coordCnt++];
                    break;
                case 8:
                    arc = reuseArcSegment(arc, currPt, coords, coordCnt);
                    arc.appendTo(xform, dest);
                    // rx, ry, angle and the two flags are skipped before the end pair is read.
                    coordCnt += 5;
                    currPt.x = coords[coordCnt++];
                    currPt.y = coords[coordCnt++];
            }
        }

        return dest;
    }

    public final void moveTo(float x, float y) {
        int cntToFlush;
        // A move right after a move overwrites the last coordinate pair instead of adding a
        // command, so moveTo(1,2) then moveTo(3,4) leaves one move at (3,4). This relies on the
        // previous move's coordinates being the last two in the list.
        if (this.lastCommand != 0) {
            this.ensureCapacity(2);
            this.coords.add(x);
            this.coords.add(y);
            cntToFlush = 2;
            this.coordCount += cntToFlush;
            this.commands.write(0);
        } else {
            float[] coordArr = this.coords.getData();
            int idx = this.coords.size() - 2;
            coordArr[idx] = x;
            coordArr[idx + 1] = y;
        }

        this.subpathStart.x = x;
        this.subpathStart.y = y;
        this.currentPoint.x = x;
        this.currentPoint.y = y;
        this.lastCommand = 0;
    }

    public final void cubicTo(float x1, float y1, float x2, float y2, float x3, float y3) {
        this.ensureCapacity(6);
        this.coords.add(x1);
        this.coords.add(y1);
        this.coords.add(x2);
        this.coords.add(y2);
        this.coords.add(x3);
        this.coords.add(y3);
        this.coordCount += 6;
        this.commands.write(5);
        this.currentPoint.x = x3;
        this.currentPoint.y = y3;
        this.lastCommand = 5;
    }

    public final void lineTo(float x, float y) {
        this.ensureCapacity(2);
        this.coords.add(x);
        this.coords.add(y);
        this.coordCount += 2;
        this.commands.write(2);
        this.currentPoint.x = x;
        this.currentPoint.y = y;
        this.lastCommand = 2;
    }

    public void setTransform(Matrix2D transform) {
        this.transform = transform;
    }

    public final BoundingBox toRectangle() {
        // This resets the read cursor, so any iteration already in progress starts over
        // afterwards.
        this.prepareRead();
        Point2D[] pnts = new Point2D[5];
        boolean canBeRect = true;
        // Accepts one move followed by three or four line, horizontal or vertical commands, with a
        // close allowed once four or five points are held; at most five points are kept.
        int pntCnt = 0;
        try {
            float[] coordsArr = this.getCoords();

            while (true) {
                byte cmd = this.nextCommand();
                // canBeRect is checked after each read, so the loop stops at the end or at the
                // first command that rules out a rectangle.
                if (cmd == 10 || !canBeRect) {
                    break;
                }

                int idx = this.getOffset();
                switch (cmd) {
                    case 0:
                        if (pntCnt == 0) {
                            pnts[pntCnt] = new Point2D(coordsArr[idx], coordsArr[idx + 1]);
                            pntCnt++;
                        } else {
                            canBeRect = false;
                        }
                        break;
                    case 1:
                        if (pntCnt != 4 && pntCnt != 5) {
                            canBeRect = false;
                        }
                        break;
                    case 2:
                        if (pntCnt > 0 && pntCnt < 5) {
                            pnts[pntCnt] = new Point2D(coordsArr[idx], coordsArr[idx + 1]);
                            pntCnt++;
                        } else {
                            canBeRect = false;
                        }
                        break;
                    case 3:
                        if (pntCnt > 0 && pntCnt < 5) {
                            // A horizontal line keeps the previous point's y; a vertical line
                            // keeps its x.
                            pnts[pntCnt] = new Point2D(coordsArr[idx], pnts[pntCnt - 1].y);
                            pntCnt++;
                        } else {
                            canBeRect = false;
                        }
                        break;
                    case 4:
                        if (pntCnt > 0 && pntCnt < 5) {
                            pnts[pntCnt] = new Point2D(pnts[pntCnt - 1].x, coordsArr[idx]);
                            pntCnt++;
                        } else {
                            canBeRect = false;
                        }
                        break;
                    default:
                        canBeRect = false;
                }
            }
        } catch (PathStateException e) {
            e.printStackTrace();
        }

        // a fifth point must close the outline at the first one
        if (canBeRect && pntCnt == 5 && (pnts[0].x != pnts[4].x || pnts[0].y != pnts[4].y)) {
            canBeRect = false;
        }

        BoundingBox rect = null;
        boolean isRect;
        if (canBeRect && pntCnt >= 4) {
            // The edges must alternate between vertical and horizontal, starting with whichever
            // the first edge is, and exact float equality is used. For example,
            // (0,0),(10,0),(10,5),(0,5) has equal y on the first edge, then x 10=10, y 5=5 and x
            // 0=0, so it passes.
            if (pnts[0].x == pnts[1].x) {
                isRect = pnts[1].y == pnts[2].y && pnts[2].x == pnts[3].x && pnts[3].y == pnts[0].y;
            } else if (pnts[0].y == pnts[1].y) {
                isRect = pnts[1].x == pnts[2].x && pnts[2].y == pnts[3].y && pnts[3].x == pnts[0].x;
            } else {
                isRect = false;
            }
        } else {
            isRect = false;
        }

        if (isRect) {
            // The box spans the corners' extremes in the path's own coordinates, without the
            // transform, so the example gives x 0, y 0, width 10 and height 5. Every other path,
            // including an empty one, returns null.
            float x = Math.min(pnts[0].x, Math.min(pnts[1].x, Math.min(pnts[2].x, pnts[3].x)));
            float width = Math.max(pnts[0].x, Math.max(pnts[1].x, Math.max(pnts[2].x, pnts[3].x))) - x;
            float y = Math.min(pnts[0].y, Math.min(pnts[1].y, Math.min(pnts[2].y, pnts[3].y)));
            float height = Math.max(pnts[0].y, Math.max(pnts[1].y, Math.max(pnts[2].y, pnts[3].y))) - y;
            rect = new BoundingBox(x, y, width, height);
        }

        return rect;
    }

    @Override
    public Object clone() {
        // A deep copy made through the copy constructor.
        return new Path(this);
    }

    public final void quadTo(float x1, float y1, float x2, float y2) {
        // Stores the control point and then the end point; only the end becomes the current point.
        this.ensureCapacity(4);
        this.coords.add(x1);
        this.coords.add(y1);
        this.coords.add(x2);
        this.coords.add(y2);
        this.coordCount += 4;
        this.commands.write(7);
        this.currentPoint.x = x2;
        this.currentPoint.y = y2;
        this.lastCommand = 7;
    }

    public final void horizontalLineTo(float x) {
        // Only x is stored, and the current point keeps its y.
        this.ensureCapacity(1);
        this.coords.add(x);
        ++this.coordCount;
        this.commands.write(3);
        this.currentPoint.x = x;
        this.lastCommand = 3;
    }

    /**
     * Only paths without a transform and with the same fill type can be appended. This path then
     * takes copies of the other path's current and subpath start points. The last command becomes
     * the last appended command.
     */
    public void append(Path pointer) {
        byte[] bytes;
        if (pointer.transform != null) {
            throw new UnsupportedOperationException("Appending transformed path not yet supported");
        } else if (pointer.fillType != this.fillType) {
            throw new UnsupportedOperationException("Appending path with different fill not yet supported");
        } else {
            try {
                // write(byte[]) is inherited from OutputStream and declares IOException, which the
                // catch below logs.
                pointer.commands.flush();
                bytes = pointer.commands.toByteArray();
                this.commands.write(bytes);
                // The appended coordinates follow this path's own, in step with the appended
                // command bytes, so cursor offsets stay valid across the join. A leading move is
                // added as its own command even when this path ended with a move.
                this.coords.addAll(pointer.coords);
                this.coordCount += pointer.coordCount;
                this.currentPoint = new Point2D(pointer.currentPoint);
                this.subpathStart = new Point2D(pointer.subpathStart);
                if (bytes.length > 0) {
                    this.lastCommand = bytes[bytes.length - 1];
                }
            } catch (IOException e) {
                Log.logError("Failed to append path");
                Log.logException(e);
            }

        }
    }

    public final void verticalLineTo(float y) {
        this.ensureCapacity(1);
        this.coords.add(y);
        ++this.coordCount;
        this.commands.write(4);
        this.currentPoint.y = y;
        this.lastCommand = 4;
    }

    public boolean isClosed() {
        byte[] cmds = this.commands.toByteArray();

        // A close anywhere counts, not only a final one, so close, move, line is still closed.
        for (byte c : cmds) {
            if (c == 1) {
                return true;
            }
        }

        return false;
    }

    public boolean isEmpty() {
        byte[] cmds = this.commands.toByteArray();

        // A path holding only moves, or no commands at all, counts as empty.
        for (byte c : cmds) {
            if (c != 0) {
                return false;
            }
        }

        return true;
    }

    public final void moveTo(Point2D pt) {
        this.moveTo(pt.x, pt.y);
    }

    public final void lineTo(Point2D pt) {
        this.lineTo(pt.x, pt.y);
    }

    public Matrix2D getTransform() {
        return this.transform;
    }

    public final void prepareRead() {
        // This snapshots both streams. Code 9 has length 0, so the first nextCommand keeps the
        // offset at 0.
        this.currentCommand = 9;
        this.commandIndex = 0;
        this.commandBytes = this.commands.toByteArray();
        this.offset = 0;
        this.coordArray = this.coords.toArray();
    }
}
