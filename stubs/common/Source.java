package common;

/** Stand-in: a supplier of one value (the interface that UrlSource's merged lambdas implement). */
public interface Source {
    Object resolve();
}
