// Stand-in for a Firebase In-App Messaging Dagger provider (firebase-inappmessaging), kind picked by the int.
package holders;

public class TypedHolder {
    public final int kind;
    public final Object value;

    public TypedHolder(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }
}
