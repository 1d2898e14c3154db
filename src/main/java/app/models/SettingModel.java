/*
 * Pairs a dialog label with the int that is saved when that label is picked.
 */
package app.models;

/**
 * A choice of a radio list dialog: the text shown and the value it stores.
 */
public class SettingModel {
    public String label;
    public int value;

    public SettingModel(String label, int value) {
        this.label = label;
        this.value = value;
    }
}
