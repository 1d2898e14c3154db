// Stand-in for a Guava type the players only hold in an unused local (invented name in the
// decompiled code).
package collect;

public class PlayerConfig {
}
