package rf;

import kotlin.jvm.internal.PropertyReference1Impl;

/** Stand-in: Kotlin's PropertyReference1Impl under its shrunk name, readable as vf.f_2. */
public class m_2 extends PropertyReference1Impl implements vf.f_2 {
    public m_2(Class owner, String name, String signature) {
        super(owner, name, signature, 0);
    }

    @Override
    public String a() {
        return getName();
    }
}
