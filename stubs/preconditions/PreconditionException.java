// Stand-in for the argument check exception of a library's Preconditions (kind picked by the int).
package preconditions;

public class PreconditionException extends IllegalArgumentException {
    public final int kind;

    public PreconditionException(String message, int kind) {
        super(message);
        this.kind = kind;
    }
}
