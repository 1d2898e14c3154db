// AUTO-STUB Stand-in for errors.PreconditionException.
package errors;

public class PreconditionException {
}
