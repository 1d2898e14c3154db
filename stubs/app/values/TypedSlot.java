// Stand-in for a library's value slot (library unknown), kind picked by the int.
package app.values;

public class TypedSlot {
    public final int kind;

    public TypedSlot(int kind) {
        this.kind = kind;
    }
}
