package com.google.protobuf;

/**
 * Stand-in: protobuf-lite's GeneratedMessageLite. A Builder writes into its instance; copyOnWrite()
 * copies an instance that build() has handed out.
 */
public abstract class GeneratedMessageLite implements Cloneable {

    public static class Builder<M extends GeneratedMessageLite> {
        public M instance;
        private boolean built;

        public Builder(M instance) {
            this.instance = instance;
        }

        @SuppressWarnings("unchecked")
        public void copyOnWrite() {
            if (built) {
                try {
                    instance = (M) instance.clone();
                } catch (CloneNotSupportedException e) {
                    throw new AssertionError(e);
                }
                built = false;
            }
        }

        public M build() {
            built = true;
            return instance;
        }
    }
}
