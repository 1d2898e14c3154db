// Stand-in for the measurement SDK's status-character mapping (measurement).
package measurement;

public final class StatusMapper {

    public static SessionStatus fromChar(char c) {
        switch (c) {
            case '+':
                return SessionStatus.POLICY;
            case '0':
                return SessionStatus.DENIED;
            case '1':
                return SessionStatus.GRANTED;
            default:
                return SessionStatus.UNINITIALIZED;
        }
    }
}
