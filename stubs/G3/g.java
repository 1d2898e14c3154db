// Stand-in for Google datatransport's Uploader lambda (shrunk name g).
package G3;

public class g {
    public Object i;
}
