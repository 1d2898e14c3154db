// Stand-in for collect.ListBuilder, part of Guava's collections (guava): just the members the code
// names.
package collect;

public class ListBuilder {
    public ListBuilder(int a0, int a1) {
    }

    public Object add(String a0) {
        return null;
    }

    public DefaultLoadControlProfile build() {
        return null;
    }
}
