// AUTO-STUB Stand-in for collect.HeaderTable.
package collect;

public class HeaderTable {
    public static HeaderTable EMPTY;
}
