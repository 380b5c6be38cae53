/*
 * The four presentation forms of one Arabic letter, in the order of the Unicode presentation
 * blocks: isolated, final, initial and medial; 0 marks a form the letter does not have.
 */
package unnamed;

class ShapingForms {
    final char base;
    final char isolated;
    final char finalForm;
    final char initial;
    final char medial;

    ShapingForms(char base, char isolated, char finalForm, char initial, char medial) {
        this.base = base;
        this.isolated = isolated;
        this.finalForm = finalForm;
        this.initial = initial;
        this.medial = medial;
    }
}
