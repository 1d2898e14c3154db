// Stand-in for com.google.common.collect.ImmutableList.Builder (guava, as shaded into media3), shrunk
// name: a is add, l is build.
package B5;

public class I_2 {

    public I_2 a(Object element) {
        return this;
    }

    public f0_2 l() {
        return null;
    }
}
