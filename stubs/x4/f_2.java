// Stand-in for play-services-base's BaseGmsClient (shrunk name f_2).
package x4;

public class f_2 {

    public Object v() {
        return null;
    }
}
