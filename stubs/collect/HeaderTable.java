// Stand-in for collect.HeaderTable, part of Guava's collections (guava): just the members the code
// names.
package collect;

public class HeaderTable {
    public static HeaderTable EMPTY;
}
