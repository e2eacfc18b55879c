package shape;

/** Stand-in: Material's MaterialShapeDrawable under an invented name. */
public class ShapeFillDrawable extends com.google.android.material.shape.MaterialShapeDrawable {
    public ShapeFillDrawable(ShapeModel shape) {
        super(shape);
    }
}
