// Stand-in for Dagger's Factory (dagger).
package inject;

public interface Factory extends Provider {
}
