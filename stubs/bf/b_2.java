package bf;

import hilt.GeneratedComponentManager;

/** Stand-in: Hilt's GeneratedComponentManager under its shrunk name, whose generatedComponent() is p(). */
public interface b_2 extends GeneratedComponentManager {
    Object p();

    @Override
    default Object generatedComponent() {
        return p();
    }
}
