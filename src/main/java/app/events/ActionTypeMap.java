/*
 * Fills, once at class load, a table from ActionType ordinals 0 to 3 to case numbers 1 to 4; the
 * table is sized by ActionType's value count, so any further ordinal maps to 0.
 */
package app.events;

// Maps ActionType ordinals to switch case numbers.
public abstract class ActionTypeMap {
    public static final int[] actionTypeSwitchMap = new int[ActionType.values().length];

    static {
        try {
            actionTypeSwitchMap[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            actionTypeSwitchMap[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            actionTypeSwitchMap[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            actionTypeSwitchMap[3] = 4;
        } catch (NoSuchFieldError e) {}
    }
}
