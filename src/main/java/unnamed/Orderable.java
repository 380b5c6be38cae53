package unnamed;

/**
 * A super interface that labels an object as being orderable (comparable).
 */
public interface Orderable extends Comparable {}
