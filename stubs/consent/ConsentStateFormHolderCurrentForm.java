// Stand-in for the type of ConsentStateFormHolder.currentForm: part of Google's User Messaging
// Platform internals (play-services ump); just the members the code names.
package consent;

public class ConsentStateFormHolderCurrentForm {
    public Object get() {
        return null;
    }
}
