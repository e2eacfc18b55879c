package shape;

/** Stand-in: Material's ShapeAppearanceModel under an invented name. */
public class ShapeModel extends com.google.android.material.shape.ShapeAppearanceModel {
}
