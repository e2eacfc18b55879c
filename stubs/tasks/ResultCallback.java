package tasks;

/** Stand-in: an (unidentified) response callback: a response or an error text. */
public interface ResultCallback {
    void onResponse(Object response);

    void onError(String text);
}
