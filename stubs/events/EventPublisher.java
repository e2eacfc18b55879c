package events;

/** Stand-in: Firebase components' Publisher under an invented name (no member is called). */
public interface EventPublisher {
}
