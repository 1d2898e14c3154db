// Stand-in for consent.ConsentState, part of Google's User Messaging Platform internals
// (play-services ump): just the members the code names.
package consent;

public class ConsentState {
    public ConsentStateFormHolder formHolder;
}
