/*
 * Declares no members of its own; all behaviour comes from its superclass.
 */
package app.util;

public final class ImageRequestBase extends androidx.activity.result.c_2 {
}
