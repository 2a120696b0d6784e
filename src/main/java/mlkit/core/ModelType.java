/*
 * Lists six model kinds, from UNKNOWN to DIGITAL_INK, in declared order.
 */
package mlkit.core;

public enum ModelType {
    UNKNOWN,
    BASE,
    TRANSLATE,
    ENTITY_EXTRACTION,
    CUSTOM,
    DIGITAL_INK;
}
