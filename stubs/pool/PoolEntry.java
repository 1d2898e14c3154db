// Stand-in for pool.PoolEntry, part of a library's pool: just the members the code names.
package pool;

public class PoolEntry {
}
