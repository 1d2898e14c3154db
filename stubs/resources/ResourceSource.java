// Stand-in for androidx.emoji2's text-view helper delegate source (emoji2).
package resources;

public interface ResourceSource {

    Object createDelegate();
}
