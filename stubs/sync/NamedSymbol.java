package sync;

/** Stand-in: kotlinx.coroutines' internal Symbol under an invented name: a named marker object. */
public final class NamedSymbol {
    public final String symbol;

    public NamedSymbol(String symbol) {
        this.symbol = symbol;
    }

    @Override
    public String toString() {
        return '<' + symbol + '>';
    }
}
