package proto;

/**
 * Stand-in: protobuf-lite's GeneratedMessageLite under an invented name. A Builder writes into its
 * instance; ensureMutable() (copyOnWrite) copies an instance that build() has handed out.
 */
public abstract class ProtoMessage implements Cloneable {

    public static class Builder {
        public ProtoMessage instance;
        private boolean built;

        public Builder(ProtoMessage instance) {
            this.instance = instance;
        }

        public void ensureMutable() {
            if (built) {
                try {
                    instance = (ProtoMessage) instance.clone();
                } catch (CloneNotSupportedException e) {
                    throw new AssertionError(e);
                }
                built = false;
            }
        }

        public ProtoMessage build() {
            built = true;
            return instance;
        }
    }
}
