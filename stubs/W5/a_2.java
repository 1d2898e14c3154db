// Stand-in for com.google.firebase.encoders.proto.AtProtobuf's Protobuf value (firebase-encoders-proto),
// shrunk name: holds one field tag.
package W5;

public final class a_2 implements e_2 {
    public final int tag;

    public a_2(int tag) {
        this.tag = tag;
    }

    @Override
    public int tag() {
        return tag;
    }
}
