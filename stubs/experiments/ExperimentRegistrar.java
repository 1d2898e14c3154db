// Stand-in for experiments.ExperimentRegistrar, part of Firebase In-App Messaging's A/B testing
// helper: just the members the code names.
package experiments;

public class ExperimentRegistrar {
    public ExperimentRegistrarAbTesting abTesting;
}
