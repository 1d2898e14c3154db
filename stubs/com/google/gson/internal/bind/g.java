// Stand-in for Gson's JsonTreeWriter (gson; shrunk name g): its stack P and its product R.
package com.google.gson.internal.bind;

import java.util.ArrayList;

public class g {
    public final ArrayList P = new ArrayList();
    public Object R;
}
