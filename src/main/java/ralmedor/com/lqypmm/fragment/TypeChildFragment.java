/*
 * Fills a vertical list with a fixed slice of DataRepository models, chosen by the "type"
 * argument. Taps are reported to the parent fragment when it implements ModelSelectListener.
 * Loading is posted to the list, runs on a new thread, and is handed back to the UI thread to fill
 * the adapter.
 */
package ralmedor.com.lqypmm.fragment;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import java.util.List;

import ralmedor.com.lqypmm.R;
import ralmedor.com.lqypmm.ad.AdFragment;
import ralmedor.com.lqypmm.adapter.TypesAdapter;
import ralmedor.com.lqypmm.data.DataRepository;
import ralmedor.com.lqypmm.util.ModelSelectListener;
import ralmedor.com.lqypmm.entity.DataModel;

public class TypeChildFragment extends AdFragment {
    @BindView(R.id.list1)
    RecyclerView list1;

    private TypesAdapter typesAdapter;
    private DataModel selectedModel;
    private List<DataModel> models;
    private ModelSelectListener listener;
    /**
     * Read from the "type" argument. With 0 the page shows models 100 to 199 of all models; with 1
     * it shows the first ten models matched by the key "9.".
     */
    private int pageType;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_type_child;
    }

    @Override
    protected void init() {
        // Arguments must be set before init runs; TypeFragment supplies "type" as 0 or 1.
        pageType = getArguments().getInt("type");
        // The hosting fragment hears the taps when it is a ModelSelectListener.
        if (getParentFragment() instanceof ModelSelectListener) {
            listener = (ModelSelectListener) getParentFragment();
        }
        list1.setLayoutManager(new LinearLayoutManager(getContext()));
        typesAdapter = new TypesAdapter();
        list1.setAdapter(typesAdapter);
        typesAdapter.setOnItemClickListener((adapter, view, position) -> {
            selectedModel = typesAdapter.getItem(position);
            // With no listener set, a tap only records selectedModel.
            if (listener != null) {
                listener.onModelSelected(selectedModel);
            }
        });
        postLoad();
    }

    private void postLoad() {
        // Posting to list1 defers the background load until the queued runnable runs, after init
        // has returned.
        list1.post(this::startLoading);
    }

    private void loadModels() {
        // Any other pageType leaves models null, and that null is passed to setNewInstance.
        switch (pageType) {
            case 0:
                // subList(100,200) needs at least 200 models and yields 100 items.
                models = DataRepository.getModels().subList(100,200);
                break;
            case 1:
                models = DataRepository.getModelsByKey("9.").subList(0,10);
                break;
        }
        // models is written on the worker thread and read in updateAdapter on the UI thread.
        mActivity.runOnUiThread(this::updateAdapter);
    }

    private void startLoading() {
        new Thread(this::loadModels).start();
    }

    private void updateAdapter() {
        typesAdapter.setNewInstance(models);
    }

}
