// Stands in for androidx.palette's Palette (not served here): b is its map of swatches by target.
package M1;

import java.util.HashMap;

public final class e_2 {
    public final HashMap b = new HashMap();
}
