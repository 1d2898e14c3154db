// AUTO-STUB Stand-in for consent.ConsentState.
package consent;

public class ConsentState {
    public static ConsentStateFormHolder formHolder;
}
