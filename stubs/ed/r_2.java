package ed;

import proto.ProtoMessage;

/** Stand-in: protobuf-lite's GeneratedMessageLite (shrunk) over proto.ProtoMessage; a_2 its Builder: s() copyOnWrite, E the message, q() build. */
public abstract class r_2 extends ProtoMessage {
    public static class a_2<M extends ProtoMessage> extends ProtoMessage.Builder {
        public M E;

        public a_2(M message) {
            super(message);
            E = message;
        }

        @SuppressWarnings("unchecked")
        public void s() {
            ensureMutable();
            E = (M) instance;
        }

        @SuppressWarnings("unchecked")
        public M q() {
            return (M) build();
        }
    }
}
