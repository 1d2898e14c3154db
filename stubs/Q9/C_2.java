// Stand-in for OkHttp's Response (okhttp, not served here; shrunk name C_2): H is its body.
package Q9;

public class C_2 {
    public E_2 H;
}
