/*
 * Immutable pair of a numeric id and an icon string, both set only by the constructor.
 */
package jp.co.calsazo.brabebex.model;

public final class StampDTO {
    private final int id;
    private final String icon;

    public final int getId() {
        return this.id;
    }

    public final String getIcon() {
        return this.icon;
    }

    public StampDTO(int id, String icon) {
        this.id = id;
        this.icon = icon;
    }
}
