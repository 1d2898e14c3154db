// Stand-in for measurement.ReportingSink, part of the measurement SDK's internals
// (play-services-measurement): just the members the code names.
package measurement;

public class ReportingSink {
    public Object report(String a0, int a1, Object a2, Object a3, Object a4) {
        return null;
    }
}
