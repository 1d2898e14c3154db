// Stand-in for errors.PreconditionException, part of RxJava's internals (rxjava): just the members
// the code names.
package errors;

public class PreconditionException {
}
