// AUTO-STUB Stand-in for pool.PoolEntry.
package pool;

public class PoolEntry {
}
