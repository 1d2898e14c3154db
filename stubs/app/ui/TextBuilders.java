// Stand-in for Picasso's Utils.MAIN_THREAD_KEY_BUILDER (Picasso): one shared StringBuilder.
package app.ui;

public final class TextBuilders {
    public static final StringBuilder BUILDER = new StringBuilder();
    public static final StringBuilder KEY_BUILDER = BUILDER;
}
