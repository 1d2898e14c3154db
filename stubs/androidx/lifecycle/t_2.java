// Stand-in for androidx.lifecycle's LifecycleRegistry (shrunk name t_2): field c is the state.
package androidx.lifecycle;

public class t_2 {
    public m_2 c = m_2.INITIALIZED;

    public void a(Object observer) {
    }
}
