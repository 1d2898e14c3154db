package app.model.groups;

/**
 * Wraps one group source; payload is fixed once built.
 */
public final class SourceHolder {
    public final GroupSource payload;

    public SourceHolder(GroupSource payload) {
        this.payload = payload;
    }
}
