package unnamed;

/**
 * Implementations supply the PlayerControl this holder exposes.
 */
public interface Holder {
    PlayerControl getValue();
}
