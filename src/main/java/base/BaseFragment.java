package base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

/**
 * Base of the channel fragments. The Hilt layer overrides the Fragment members under their shrunk
 * names: J and K are onAttach(Activity) and onAttach(Context), o() is getContext(), S is
 * onGetLayoutInflater and B() getDefaultViewModelProviderFactory(); the real members go through
 * them.
 */
public abstract class BaseFragment extends Fragment {

    @Override
    public void onAttach(Activity activity) {
        J(activity);
    }

    public void J(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onAttach(Context context) {
        K(context);
    }

    public void K(Context context) {
        super.onAttach(context);
    }

    @Override
    public Context getContext() {
        return o();
    }

    public Context o() {
        return super.getContext();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        return S(savedInstanceState);
    }

    public LayoutInflater S(Bundle savedInstanceState) {
        return super.onGetLayoutInflater(savedInstanceState);
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return B();
    }

    public ViewModelProvider.Factory B() {
        return super.getDefaultViewModelProviderFactory();
    }
}
