/*
 * Browses document styles in two modes chosen by the ISROOT extra. Root mode lists categories
 * under a search box. Child mode lists the templates under the category key passed as
 * "pk_document". Tapping a root row starts this same activity in child mode with that row's key
 * and name, and tapping a child row hands it to the presenter, which opens the template page. The
 * presenter reports back through addRootData or addChildData. Keyword search results also arrive
 * through addChildData, so tapping a search hit opens its template directly.
 */
package com.sylavex.lawwisdom.mvp.mainFragment.thinkTank.documentStyle;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylavex.lawwisdom.Base.CommonViewHolder;
import com.sylavex.lawwisdom.Base.MvpBase.MvpActivity;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.adapters.CommonAdapter;
import com.sylavex.lawwisdom.view.SearchView;
import com.sylavex.lawwisdom.view.TopViewLayout;

import java.util.List;

/**
 * 文书样式
 */
public class DocumentStyleActivity extends MvpActivity<DocumentStylePresenter> implements DocumentStyleContract.View {
    @BindView(R.id.top_view)
    TopViewLayout mTopView;
    @BindView(R.id.lv)
    ListView mListView;
    @BindView(R.id.searchView)
    SearchView mSearchView;
    @BindView(R.id.search_delete)
    ImageView searchDelete;
    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.activity_query_lay)
    LinearLayout activityQueryLay;
    @BindView(R.id.empty_view)
    TextView emptyView;
    private boolean mIsRoot;
    RootAdapter mRootAdapter;
    ChildAdapter mChildAdapter;

    /**
     * ISROOT and NAME are the extra keys read in onCreate; RootAdapter.open writes the same keys,
     * using the literal "name" for NAME.
     */
    public static String ISROOT = "isRoot";
    public static String NAME = "name";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_document_style);
        // Binding has to run before init, because init uses the bound views.
        ButterKnife.bind(this);
        init();
        Intent intent = getIntent();
        // When the extra is absent, the activity opens in child mode.
        mIsRoot = intent.getBooleanExtra(ISROOT, false);
        if (intent.hasExtra(NAME)) {
            String name = intent.getStringExtra(NAME);
            mTopView.setTitle(name);
        }
        // Root mode shows search and loads the category list; child mode hides search and loads
        // the templates for the passed key.
        if (mIsRoot) {
            mSearchView.setVisibility(View.VISIBLE);
            mvpPresenter.getRoot();
        } else {
            mSearchView.setVisibility(View.GONE);
            String pkDocument = intent.getStringExtra("pk_document");
            mvpPresenter.getChild(pkDocument);
        }
    }

    private void init() {
        mTopView.setFinishActivity(this);
        mSearchView.setEditHintText("查找文书");
        // With an empty box this reloads the full root list; any other text runs a keyword search.
        mSearchView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String editText = mSearchView.getEditText();
                if (!TextUtils.isEmpty(editText)) {
                    mvpPresenter.searchDoc(editText);
                } else {
                    mvpPresenter.getRoot();
                }
            }
        });
        mSearchView.setTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The delete icon shows only while the box holds text.
                if (TextUtils.isEmpty(s.toString())) {
                    searchDelete.setVisibility(View.GONE);
                } else {
                    searchDelete.setVisibility(View.VISIBLE);
                }
            }
        });
        searchDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSearchView.setEditText("");
            }
        });
    }

    @Override
    protected DocumentStylePresenter createPresenter() {
        return new DocumentStylePresenter(this);
    }

    @Override
    public void addRootData(List<DocDescBean> data) {
        // Only a non-null empty list attaches the no-data empty view.
        if (data != null && data.size() == 0) {
            emptyView.setText("暂无数据");
            mListView.setEmptyView(emptyView);
        }
        // Each response builds a new adapter instead of reusing the existing field.
        mRootAdapter = new RootAdapter(this, R.layout.item_document_style);
        mRootAdapter.initializedSetters(mListView);
        mRootAdapter.addHolders(data, true);
        mRootAdapter.notifyDataSetChanged();
    }

    @Override
    public void addChildData(List<DocDescBean> data) {
        // Works the same as addRootData, but the rows come from ChildAdapter and show
        // templateName.
        if (data != null && data.size() == 0) {
            emptyView.setText("暂无数据");
            mListView.setEmptyView(emptyView);
        }
        mChildAdapter = new ChildAdapter(this, R.layout.item_document_style);
        mChildAdapter.initializedSetters(mListView);
        mChildAdapter.addHolders(data, true);
        mChildAdapter.notifyDataSetChanged();
    }

    /**
     * Root rows show the category name, and tapping one opens its children.
     */
    class RootAdapter extends CommonAdapter<DocDescBean> {

        public RootAdapter(FragmentActivity activity, int layout) {
            super(activity, layout);
        }

        @Override
        protected void bindData(DocDescBean data, CommonViewHolder holder, int position) {
            holder.setText(R.id.tv_item_document_style, data.name);
        }

        @Override
        public void open(int position) {
            // Starts a new instance of this activity in child mode, so each category that is
            // opened adds a screen to the back stack.
            Intent intent = new Intent(mActivity, DocumentStyleActivity.class);
            DocDescBean docDescBean = mDataHolders.get(position);
            intent.putExtra(ISROOT, false);
            intent.putExtra("pk_document", docDescBean.pkDocument);
            intent.putExtra("name", docDescBean.name);
            mActivity.startActivity(intent);
        }

    }

    /**
     * Child rows show templateName, and a tap goes to presenter.splicingUrl to open the template
     * page.
     */
    class ChildAdapter extends CommonAdapter<DocDescBean> {

        public ChildAdapter(FragmentActivity activity, int layout) {
            super(activity, layout);
        }

        @Override
        protected void bindData(DocDescBean data, CommonViewHolder holder, int position) {
            holder.setText(R.id.tv_item_document_style, data.templateName);
        }

        @Override
        public void open(int position) {
            DocDescBean docDescBean = mDataHolders.get(position);
            mvpPresenter.splicingUrl(DocumentStyleActivity.this, docDescBean);
        }
    }
}
