// Stand-in for the type of ConsentState.formHolder: part of Google's User Messaging Platform
// internals (play-services ump); just the members the code names.
package consent;

public class ConsentStateFormHolder {
    public ConsentStateFormHolderCurrentForm currentForm;
}
