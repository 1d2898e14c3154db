// Stand-in for androidx.lifecycle's Lifecycle.State (shrunk name m_2).
package androidx.lifecycle;

public enum m_2 {
    DESTROYED, INITIALIZED, CREATED, STARTED, RESUMED
}
