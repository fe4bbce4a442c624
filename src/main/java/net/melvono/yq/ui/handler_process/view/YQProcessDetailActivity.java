/*
 * Shows one step of an item's handling history: it fetches the step named by the "yq_history_Id"
 * extra through YQProcessViewModel, binds the first entity returned and reuses
 * DbProcessDetailActivity.showFiles for the attachments.
 */
package net.melvono.yq.ui.handler_process.view;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import net.melvono.yq.R;
import net.melvono.yq.ToolBarActivity;
import net.melvono.yq.databinding.ActivityYQProcessDetailBinding;
import net.melvono.yq.ui.handler_process.model.YQProcessDetailEntity;
import net.melvono.yq.ui.handler_process.viewmodel.YQProcessViewModel;

/**
 * 舆情处理过程详情: the court, time and text of one step of an item's handling, with its files.
 */
public class YQProcessDetailActivity extends ToolBarActivity {
    private ActivityYQProcessDetailBinding binding;

    @Override
    protected void setContentViewByDataBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_y_q_process_detail);
        binding.setView(binding.getRoot());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("处理详情");
        YQProcessViewModel viewModel = new ViewModelProvider(this,
                ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication())).get(YQProcessViewModel.class);
        viewModel.getLiveData().observe(this, entities -> {
            // Unlike the supervision screen, a null reply is ignored silently, just like an empty
            // list; only the first entity is shown.
            if (entities != null && entities.size() > 0) {
                YQProcessDetailEntity entity = entities.get(0);
                binding.setEntity(entity);
                DbProcessDetailActivity.showFiles(this, binding.rvAdjunct, entity.getFiles());
            }
        });
        // This fetch also takes the activity as its first argument; the observer is attached
        // before it starts.
        viewModel.fetchProcessDetail(this, getIntent().getStringExtra("yq_history_Id"));
    }
}
