/*
 * An hour, minute, second and frame value set only through the constructor and stored as given,
 * with no range check or normalization.
 */
package unnamed;

class Timecode {

    private int hour = 0;
    private int minute = 0;
    private int second = 0;
    private int frame = 0;

    public Timecode(int h, int m, int s, int f) {
        hour = h;
        minute = m;
        second = s;
        frame = f;
    }

    public int getHour() {
        return hour;
    }

    public int getMinute() {
        return minute;
    }

    public int getSecond() {
        return second;
    }

    public int getFrame() {
        return frame;
    }

}
