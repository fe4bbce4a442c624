/*
 * Lets the user pick a name, either from a locally stored list of recent entries or from server
 * search results, then posts it as an AddtressEvent on the default EventBus and closes. onCreate
 * binds the views, fills the recent grid from the JSON string stored under "lately_access", wires
 * the result list and the search listeners, then calls getAddress with searchText, which is still
 * null at that point, to load an initial result list. A search from the keyboard or from tv_search
 * clears listSelect and calls getAddress again. Emptying the text field shows the recent grid
 * again and reloads with an empty keyword. listSelect is shared between selecteAddressAdapter and
 * the network callback, which appends to it.
 */
package com.sylavex.lawwisdom.mvp.news.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sylavex.lawwisdom.Base.BaseActivity;
import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.mvp.news.adapter.RecentlyAdapter;
import com.sylavex.lawwisdom.mvp.news.adapter.SelecteAddressAdapter;
import com.sylavex.lawwisdom.mvp.news.bean.AddtressEvent;
import com.sylavex.lawwisdom.mvp.news.bean.AddtrressBean;
import com.sylavex.lawwisdom.update.SpUtils;
import com.sylavex.lawwisdom.utils.Constants;
import com.sylavex.lawwisdom.utils.CustomToast;
import com.sylavex.lawwisdom.utils.HttpWorkUtils;
import com.sylavex.lawwisdom.utils.PLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SwitchAddressActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.searchView)
    EditText searchView;
    @BindView(R.id.recycle_recently)
    RecyclerView recycleRecently;
    @BindView(R.id.recycle_select)
    RecyclerView recycleSelect;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Keyword of the last request: null until the user searches or empties the field, "" after the
     * field is emptied.
     */
    private String searchText;
    /**
     * Backing list of selecteAddressAdapter; every search path clears it before getAddress,
     * because onSuccess appends rather than replaces.
     */
    private List<AddtrressBean.DataBean> listSelect;
    /**
     * Recent entries, newest first, shown by recentlyAdapter.
     */
    private List<String> list;
    RecentlyAdapter recentlyAdapter;
    SelecteAddressAdapter selecteAddressAdapter;


    private Unbinder bind;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.switch_address_layout);
        // Must run before any @BindView field is used; until then ivBack, searchView and the other
        // views are null.
        bind = ButterKnife.bind(this);
        initSystemBar(false, R.color.theme_news_color);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Both adapters must exist before getAddress, because its onSuccess writes to listSelect
        // and selecteAddressAdapter.
        initRecentlyAdapter();
        initSelectAdapter();
        getAddress(searchText);
    }

    private void initSelectAdapter() {
        listSelect = new ArrayList<>();
        recycleSelect.setLayoutManager(new LinearLayoutManager(this));
        selecteAddressAdapter = new SelecteAddressAdapter(R.layout.item_selecte_address, listSelect);
        recycleSelect.setAdapter(selecteAddressAdapter);
        recycleSelect.setHasFixedSize(true);
        selecteAddressAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes listSelect directly, since that list is the adapter's data.
                AddtressEvent addtressEvent = new AddtressEvent(listSelect.get(position).getName());
                EventBus.getDefault().post(addtressEvent);
                finish();
            }
        });
        searchView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action is handled, and false is returned, so the event is
                // not marked as consumed.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchText = searchView.getText().toString().trim();
                    if (TextUtils.isEmpty(searchText)) {
                        CustomToast.showToast("搜索内容不能为空");
                    } else {
                        // Hides the recent grid and empties the shown results before the new
                        // request, so old rows are not mixed with new ones.
                        recycleRecently.setVisibility(View.GONE);
                        listSelect.clear();
                        selecteAddressAdapter.notifyDataSetChanged();
                        getAddress(searchText);
                    }
                }
                return false;
            }
        });
        searchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Reacts only when the field becomes empty; typing does not search, only the
                // search action or button does.
                if (TextUtils.isEmpty(s.toString())) {
                    searchText = "";
                    recycleRecently.setVisibility(View.VISIBLE);
                    tvTitle.setVisibility(View.VISIBLE);
                    listSelect.clear();
                    selecteAddressAdapter.notifyDataSetChanged();
                    getAddress(searchText);
                }
            }
        });
    }

    private void initRecentlyAdapter() {
        list = new ArrayList<>();
        List temp = new ArrayList();
        // Defaults to "" when nothing is stored, in which case temp stays an empty list and the
        // grid starts empty.
        String latelyStr = SpUtils.getString("lately_access", "");
        PLog.d("latelyStr = " + latelyStr);
        if (!TextUtils.isEmpty(latelyStr)) {
            temp = new Gson().fromJson(latelyStr, new TypeToken<List<String>>() {
            }.getType());
        }
        // Copies in reverse so the last stored entry shows first: a stored ["A","B","C"] gives
        // ["C","B","A"], since i=0 reads index 2.
        int size = temp.size();
        if (size > 0) {
            for (int i = 0; i < size; i++) {
                list.add((String) temp.get(size - i - 1));
            }
        }

        // Three columns laid out vertically.
        recycleRecently.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        recentlyAdapter = new RecentlyAdapter(R.layout.item_recently_layout, list);
        recycleRecently.setAdapter(recentlyAdapter);
        recentlyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                AddtressEvent addtressEvent = new AddtressEvent(list.get(position));
                // finish() does not end this method, so the event is still posted on the next
                // line.
                finish();
                EventBus.getDefault().post(addtressEvent);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the views bound in onCreate and detaches the tv_search listener.
        if (bind != null) {
            bind.unbind();
        }
    }


    /**
     * 获取法院信息
     */
    public void getAddress(String keyWord) {
        // Every showDialog is matched by disDialog in both callbacks, so the dialog closes on
        // success and on failure.
        showDialog();
        HashMap<String, String> map = new HashMap<>();
        map.put("keyWord", keyWord);
        HttpWorkUtils.getInstance().post(Constants.FIND_COURT, map, new BeanCallBack<AddtrressBean>() {
            @Override
            public void onSuccess(AddtrressBean bean) {
                disDialog();
                // Appends the response to listSelect and hands the same list back to the adapter,
                // so the result is the previous contents plus the new data.
                listSelect.addAll(bean.getData());
                selecteAddressAdapter.setNewData(listSelect);
            }

            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error e) {
                disDialog();
                handleError(e);
            }
        }, AddtrressBean.class);
    }


    /**
     * Same as the keyboard search path, but also hides tvTitle.
     */
    @OnClick(R.id.tv_search)
    public void onViewClicked() {
        searchText = searchView.getText().toString().trim();
        if (TextUtils.isEmpty(searchText)) {
            CustomToast.showToast("搜索内容不能为空");
        } else {
            recycleRecently.setVisibility(View.GONE);
            tvTitle.setVisibility(View.GONE);
            listSelect.clear();
            selecteAddressAdapter.notifyDataSetChanged();
            getAddress(searchText);
        }
    }
}
