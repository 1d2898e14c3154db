/*
 * Plain holder for one guide row. The constructor fixes its type, and callers fill the two lists
 * afterwards.
 */
package epg;

import java.util.ArrayList;

/**
 * A row of the programme guide list: "logo" shows the chosen channel (streams holds it),
 * "listings" its programmes (listings holds the EpgItems).
 */
public class ListingSection {
    public final String type;
    public ArrayList streams = new ArrayList();
    public ArrayList listings = new ArrayList();

    public ListingSection(String type) {
        this.type = type;
    }
}
