// Stand-in for Google Mobile Ads' OnInitializationCompleteListener (a merged lambda of the
// decompiled code; kind picks its body): the stand-in SDK never calls it.
package ads;

public class InitCompleteListener {
    public final int kind;

    public InitCompleteListener(int kind) {
        this.kind = kind;
    }
}
