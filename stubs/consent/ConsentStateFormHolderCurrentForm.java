// AUTO-STUB Stand-in for the type of ConsentStateFormHolder.currentForm.
package consent;

public class ConsentStateFormHolderCurrentForm {
    public Object get() {
        return null;
    }
}
