/*
 * Shows a paged, searchable list of special topics and opens a report screen for a tapped entry.
 * onCreate wires the list, pull-to-refresh and load-more to SpecialViewModel. Each of these, like
 * the search box, sets curPageNum and then calls getSpecial. A single LiveData observer reads
 * curPageNum when the reply lands to decide whether to replace or append rows, so the counter must
 * be set before each request.
 */
package net.melvono.yq.ui.sepical;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import net.melvono.yq.R;
import net.melvono.yq.bean.GradeEvent;
import net.melvono.yq.bean.SpecialBean;
import net.melvono.yq.databinding.ActivitySpecialBinding;
import net.melvono.yq.ui.report.ReportActivity;
import net.melvono.yq.utils.IntentUtil;

import org.greenrobot.eventbus.EventBus;

public class SpecialActivity extends AppCompatActivity {
    private SpecialViewModel specialViewModel;
    /**
     * Page counter shared by refresh, load-more, search and the reply observer; it starts at 1 for
     * the first load.
     */
    private int curPageNum = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        specialViewModel=new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication())).get(SpecialViewModel.class);
       // An optional id from the launching intent narrows the query; an absent or empty extra
       // leaves the view model's specialId unset.
       String specialId=getIntent().getStringExtra("special");
       if(!TextUtils.isEmpty(specialId)){
           specialViewModel.setSpecialId(specialId);
       }
       ActivitySpecialBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_special);
       Toolbar toolbar = binding.toolbar;
       toolbar.setTitle("");

       TextView tv_title =binding.tvTitle;
       tv_title.setText("专题");
       setSupportActionBar(toolbar);
       getSupportActionBar().setDisplayHomeAsUpEnabled(true);
       getSupportActionBar().setHomeButtonEnabled(true);


        // Starts with no rows; the observer fills it through setNewData and addData.
        SpecialAdapter adapter = new SpecialAdapter(null);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);

        binding.rvSpecial.setLayoutManager(manager);
        binding.rvSpecial.setAdapter(adapter);

        adapter.setOnItemClickListener((adapter1, view, position) -> {
            Intent gradeIntent = new Intent(getApplicationContext(), ReportActivity.class);
            // The click count is read from the row's own text, raised by one and written back, so
            // the shown number goes up at once without a new fetch. parseInt needs that text to be
            // digits, which convert sets from getHits.
            TextView tv_click_number = view.findViewById(R.id.tv_click_number);
            String number = tv_click_number.getText().toString();
            int intNumber = Integer.parseInt(number);
            intNumber = intNumber + 1;
            tv_click_number.setText("" + intNumber);

            gradeIntent.putExtra("specialId", adapter.getData().get(position).getSpecialId());
            startActivity(gradeIntent);
            // Only entries whose type equals IMPORTANT_OPINION post a GradeEvent, and only after
            // the report screen has been started.
            if (SpecialAdapter.IMPORTANT_OPINION.equals(adapter.getData().get(position).getSpecialType())) {
                EventBus.getDefault().post(new GradeEvent());
            }

        });


        // The inflated footer holds a contact line that places a phone call when tapped.
        View headerView = View.inflate(this, R.layout.special_foot_view, null);
        TextView tv_contacts = headerView.findViewById(R.id.tv_contacts);
        tv_contacts.setOnClickListener((v) -> {
            IntentUtil.Call(this, "010-55501234");
        });
        adapter.setFooterView(headerView);



       binding.refresh.setOnRefreshListener(refreshLayout -> {
            // Pull-to-refresh goes back to the first page, which the observer treats as a full
            // replace.
            curPageNum=1;
            specialViewModel.getSpecial(curPageNum);

        });


       binding.refresh.setOnLoadMoreListener(refreshLayout -> {
            // Raised before the request so the observer sees a later page and appends; a failed
            // reply lowers it again.
            curPageNum++;
           specialViewModel.getSpecial(curPageNum);
        });
      // Page 1 replaces the list, ends the refresh and lets load-more run again. Later pages
      // append and end load-more, and an empty later page marks that there is no more data.
      specialViewModel.getSpeciaLiveData().observe(this, specialBean -> {
          SpecialBean.DataBean data = (SpecialBean.DataBean) specialBean;
          // A failed request ends the refresh or load-more and keeps its page to ask for again.
          if(data==null){
              if(curPageNum>1) curPageNum--;
              binding.refresh.finishRefresh();
              binding.refresh.finishLoadMore();
              return;
          }
          // Example: after two load-mores curPageNum is 3, so a reply appends its rows, or, if it
          // has none, marks the list as having no more data.
          if(curPageNum==1){
              binding.refresh.finishRefresh();
              binding.refresh.setNoMoreData(false);
              adapter.setNewData(data.getRows());
          }else if(curPageNum>1){
              if(data.getRows().size()>0){
                  adapter.addData(data.getRows());
                  binding.refresh.finishLoadMore();
              }else {
                  binding.refresh.finishLoadMoreWithNoMoreData();
              }
          }
          adapter.notifyDataSetChanged();
        });
      // The first fetch runs once the observer is attached, with curPageNum still 1.
      specialViewModel.getSpecial(curPageNum);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The up arrow closes this screen.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.special_menu, menu);
        SearchView searchView =
                (SearchView) menu.findItem(R.id.search).getActionView();
        searchView.setQueryHint("专题搜索");
        searchView.setSubmitButtonEnabled(true);
        // Opens the search field straight away instead of showing only the icon.
        searchView.onActionViewExpanded();
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {// 点击搜索时触发
               // Submitting a query resets to page 1, so its results replace the list rather than
               // being appended. Returning false leaves the SearchView to its default handling.
               curPageNum = 1;
               specialViewModel.setSearchKey(query);
               specialViewModel.getSpecial(curPageNum);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {// 输入框内容变更触发
                // Clearing the text drops the filter and reloads page 1; non-empty edits send
                // nothing until submit.
                if(TextUtils.isEmpty(newText)){
                    curPageNum = 1;
                    specialViewModel.setSearchKey("");
                    specialViewModel.getSpecial(curPageNum);
                }
                return false;
            }
        });
        return super.onCreateOptionsMenu(menu);
    }
}
