// Stand-in for the measurement SDK's consent/session status enum (measurement).
package measurement;

public enum SessionStatus {
    UNINITIALIZED, POLICY, DENIED, GRANTED
}
