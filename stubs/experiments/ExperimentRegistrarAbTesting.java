// AUTO-STUB Stand-in for the type of ExperimentRegistrar.abTesting.
package experiments;

public class ExperimentRegistrarAbTesting {
    public Object activate(Object a0) {
        return null;
    }
}
