// Stand-in for a media3-session internal (shrunk name o_2): the owner type a session command handler is built with.
package B1;

public class o_2 {
}
