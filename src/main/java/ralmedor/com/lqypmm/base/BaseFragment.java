/*
 * Base for every tab page. The fragment keeps its activity and context from onAttach, inflates
 * getLayoutId, binds the views with ButterKnife, then calls init from onViewCreated. In onCreate
 * it registers with EventBus only if the class has a public @Subscribe method, and in onDestroy it
 * unregisters.
 */
package ralmedor.com.lqypmm.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;

import java.lang.reflect.Method;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Inflates getLayoutId, binds the views and calls init; fragments with @Subscribe methods are
 * registered with EventBus while they exist.
 */
public abstract class BaseFragment extends Fragment {
    protected FragmentActivity activity;
    protected FragmentActivity mActivity;
    protected Context context;
    protected Context mContext;
    private final Loading loading = new Loading();

    protected abstract int getLayoutId();

    protected abstract void init();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // requireActivity throws if no activity is attached; the activity and context fields are
        // usable from here on.
        this.activity = mActivity = requireActivity();
        this.context = mContext = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // EventBus throws when an object with no @Subscribe methods is registered, hence the
        // check. The isRegistered test stops a second registration if onCreate runs again for the
        // same instance.
        if (subscribes() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the view to the container
        // itself.
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding against the inflated view comes before init so that init sees the bound fields.
        ButterKnife.bind(this, view);
        init();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private boolean subscribes() {
        // getMethods returns only public methods, inherited ones included, which are the ones
        // EventBus can call.
        for (Method method : getClass().getMethods()) {
            if (method.isAnnotationPresent(Subscribe.class)) {
                return true;
            }
        }
        return false;
    }

    public void showLoading(String message) {
        // Uses the context from onAttach, so this is valid only while the fragment is attached.
        loading.show(mContext, message);
    }

    public void hideLoading() {
        loading.hide();
    }

    public void showToast(String message) {
        Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
    }
}
