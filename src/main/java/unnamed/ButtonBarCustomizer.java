/*
 * TODO ButtonBarCustomizer
 */
package unnamed;

public interface ButtonBarCustomizer {
}
