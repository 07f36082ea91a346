package base;

public abstract class BaseFragment extends androidx.fragment.app.Fragment {
}
