// Stand-in for media3's Assertions as the multi-screen player names it (invented name).
package common;

public class Checks extends Assertions {
}
