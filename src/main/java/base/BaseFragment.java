package base;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the app's fragments, hosted by a BaseActivity. On attach it injects the fragment
 * (injectDependencies); its view is the layout of getLayoutResId with ButterKnife bindings, and it
 * adapts to the configuration (applyConfiguration) once the view exists and on every change.
 */
public abstract class BaseFragment extends Fragment {

    private Unbinder unbinder;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Runs after super.onAttach, so getActivity already returns the host whose component the
        // injection reads.
        injectDependencies();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        int layoutResId = getLayoutResId();
        if (layoutResId == 0) {
            // Falls back to Fragment's default: the layout given to its constructor, or no view.
            return super.onCreateView(inflater, container, savedInstanceState);
        }
        // The view is not attached to the container, because the fragment manager adds it itself.
        View view = inflater.inflate(layoutResId, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        applyConfiguration(getResources().getConfiguration());
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // A change can arrive while the fragment has no view, before onCreateView or after
        // onDestroyView, when bound views would be missing.
        if (getView() != null) {
            applyConfiguration(newConfig);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            // Clears the bound view fields, since the fragment can outlive its view on the back
            // stack. The field is reset so a second unbind is never attempted.
            unbinder.unbind();
            unbinder = null;
        }
    }

    /**
     * The layout of the fragment's view; 0 for none.
     */
    public int getLayoutResId() {
        return 0;
    }

    /**
     * Injects the fragment's fields, usually from its activity's component; runs on attach.
     */
    public void injectDependencies() {
    }

    /**
     * Adapts sizes to the configuration (font scale).
     */
    protected void applyConfiguration(Configuration configuration) {
    }

    public BaseActivity getBaseActivity() {
        // Null while the fragment is not attached. A host that is not a BaseActivity throws
        // ClassCastException.
        return (BaseActivity) getActivity();
    }

    /**
     * The activity that hosts the page's dialogs and starts its screens.
     */
    public BaseActivity getPresenter() {
        return getBaseActivity();
    }

    public Fragment getFragment() {
        return this;
    }
}
