// Stand-in for com.google.firebase.encoders.proto.Protobuf (firebase-encoders-proto), shrunk name.
package W5;

public interface e_2 {
    int tag();
}
