package viewmodels;

/** Stand-in: Hilt's DefaultViewModelFactories under its own name (the same class as ze.a_2). */
public final class DefaultViewModelFactories extends ze.a_2 {
    private DefaultViewModelFactories() {
    }
}
