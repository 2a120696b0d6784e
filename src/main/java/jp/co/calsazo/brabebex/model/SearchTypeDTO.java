/*
 * Pairs a fixed numeric id and name with a selection flag; only the flag can change after
 * construction, through setSelected, so one instance can be toggled in place.
 */
package jp.co.calsazo.brabebex.model;

public final class SearchTypeDTO {
    private final int id;
    private final String name;
    private boolean isSelected;

    public SearchTypeDTO(int id, String name, boolean isSelected) {
        this.id = id;
        this.name = name;
        this.isSelected = isSelected;
    }

    public final int getId() {
        return this.id;
    }

    public final boolean isSelected() {
        return this.isSelected;
    }

    public final void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    public final String getName() {
        return this.name;
    }
}
