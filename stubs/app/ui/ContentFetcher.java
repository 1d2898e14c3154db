// Stand-in for Picasso's RequestHandler (the base of its content and file request handlers).
package app.ui;

import android.content.Context;

import N4.N_2;

public abstract class ContentFetcher {
    public final Context context;

    public ContentFetcher(Context context, int unused) {
        this.context = context;
    }

    public abstract boolean canHandle(FetchRequest request);

    public abstract N_2 decode(FetchRequest request, int flags);
}
