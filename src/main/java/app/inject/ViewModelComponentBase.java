package app.inject;

/**
 * Base for ViewModelCImpl, which maps view model class names to providers.
 */
public abstract class ViewModelComponentBase implements ze.b_2.b_3, bf.a_2 {}
