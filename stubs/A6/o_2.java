// Stand-in for Gson's GsonBuilder (gson; shrunk name o_2), handing on to it.
package A6;

import com.google.gson.GsonBuilder;

public class o_2 {
    public final GsonBuilder builder = new GsonBuilder();

    /** The builder step the decompiled code keeps without its name; the defaults stay. */
    public o_2 b() {
        return this;
    }

    public n_2 a() {
        return new n_2(builder.create());
    }
}
