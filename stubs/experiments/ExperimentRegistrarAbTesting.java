// Stand-in for the type of ExperimentRegistrar.abTesting: part of Firebase In-App Messaging's A/B
// testing helper; just the members the code names.
package experiments;

public class ExperimentRegistrarAbTesting {
    public Object activate(Object a0) throws abt.AbtException {
        return null;
    }
}
