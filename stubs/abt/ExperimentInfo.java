// Stand-in for abt.ExperimentInfo, part of Firebase A/B Testing (firebase-abt): just the members
// the code names.
package abt;

public class ExperimentInfo {
    public ExperimentInfo(String a0, String a1, String a2, Object a3, long a4, long a5) {
    }
}
