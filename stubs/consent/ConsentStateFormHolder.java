// AUTO-STUB Stand-in for the type of ConsentState.formHolder.
package consent;

public class ConsentStateFormHolder {
    public ConsentStateFormHolderCurrentForm currentForm;
}
