// Stand-in for the measurement SDK's function interface (measurement).
package measurement;

public interface EventSink {

    Object apply(Object value);
}
