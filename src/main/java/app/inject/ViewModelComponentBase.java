/*
 * Declares the view-model component type, exposing the Hilt view-model map read by Hilt's
 * view-model factory.
 */
package app.inject;

import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.internal.GeneratedComponent;

public abstract class ViewModelComponentBase implements HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {}
