// AUTO-STUB Stand-in for experiments.ExperimentRegistrar.
package experiments;

public class ExperimentRegistrar {
    public ExperimentRegistrarAbTesting abTesting;
}
