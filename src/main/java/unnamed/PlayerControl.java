/*
 * Playback contract: query state, duration and position, and seek by milliseconds.
 */
package unnamed;

public interface PlayerControl {
    boolean isPlaying();

    int getDuration();

    boolean isSeekable();

    void seekTo(int milliseconds, boolean restart);

    int getCurrentPosition();
}
