/*
 * Lets the user search for a car to transfer into a department. onCreate reads the department id
 * from the intent and gets the device API, then initViews wires the search bar to
 * onSearchTextChanged and sets up the result list. Each non-blank query requests matching cars and
 * shows them. Tapping a result opens the result screen for that car with the same department id
 * and closes this screen. onPositive and onNegative switch between the loading view and the
 * content.
 */
package com.lanvitor.app.iov.module.transfer;

import android.graphics.Color;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lanvitor.android.iov.widget.IovSearchBar;
import com.lanvitor.android.iov.widget.LoadingWrapLayout;
import com.lanvitor.android.iov.widget.recyclerview.decoration.CommonItemDecoration;
import com.lanvitor.app.iov.R;
import com.lanvitor.app.iov.model.vo.TransferCarVO;
import com.lanvitor.app.iov.module.base.BaseActivity;

import network.observer.BaseObserver;

import common.lib.android.base.app.util.KeyboardUtil;
import app.ext.DimensionKt;
import app.iov.api.ApiProvider;
import app.iov.api.DeviceApi;

import ui.recycler.click.BaseRecyclerAdapter;
import ui.recycler.click.OnItemClickListener;

import me.drakeet.multitype.Items;

import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

public class TransferSearchActivity extends BaseActivity {

    @BindView(R.id.search_bar)
    public IovSearchBar mSearchBar;

    @BindView(R.id.search_rv)
    public RecyclerView mSearchRv;

    @BindView(R.id.loading_wrap_layout)
    public LoadingWrapLayout mLoadingWrapLayout;

    public DeviceApi searchRepository;

    /**
     * The adapter shows this exact instance, which is changed in place, so the adapter must be
     * notified after every change.
     */
    public Items items = new Items();

    public MultiTypeAdapter adapter;

    /**
     * Null if the activity was started without the extra; it is passed on unchanged to the request
     * and to the result screen.
     */
    public String departmentId;

    /**
     * 启动当前界面
     *
     * @param context      调用启动界面行为所在的上下文
     * @param departmentId 调用此次转入操作的部门 ID
     */
    public static void start(Context context, String departmentId) {
        Intent intent = new Intent(context, TransferSearchActivity.class);
        // onCreate reads the id back under this same key, so the two strings must stay equal.
        intent.putExtra("com.lanvitor.app.iov.extra_department_id", departmentId);
        context.startActivity(intent);
    }

    public final void initViews() {
        // Starts on the content view rather than loading, since no search has run yet.
        mLoadingWrapLayout.showContent();

        mSearchBar.setEnableDelaySearch(true);
        mSearchBar.setOnSearchTextChangedListener(this::onSearchTextChanged);
        // The keyboard opens at once, so the user can type without first tapping the field.
        KeyboardUtil.showKeyboard(this, mSearchBar.getSearchEt());

        mSearchRv.setLayoutManager(new LinearLayoutManager(asContext()));
        mSearchRv.addItemDecoration(new CommonItemDecoration(asContext(),
                getColorCompat(R.color.divider), 1,
                DimensionKt.dpToPx(16), DimensionKt.dpToPx(16), Color.WHITE));

        // The adapter wraps the same Items object that onSearchTextChanged clears and refills, so
        // the list must never be replaced with a new instance.
        adapter = new MultiTypeAdapter(items);

        BaseRecyclerAdapter carBinder = new CarSearchItemViewBinder(asContext());
        // carBinder is declared with a raw type, so the cast tells the lambda which listener
        // interface it implements.
        carBinder.setOnItemClickListener((OnItemClickListener<TransferCarVO, CarSearchItemViewBinder.ViewHolder>) (holder, data, position) -> {
            TransferSearchResultActivity.start(asContext(), data, departmentId);
            // Finishing means the result screen does not return here on back; its top bar reopens
            // the search screen instead.
            finish();
        });

        // TransferCarVO is the only type with a binder, so every entry put into items must be a
        // TransferCarVO.
        adapter.register(TransferCarVO.class, carBinder);
        mSearchRv.setAdapter(adapter);
    }

    public final void onSearchTextChanged(String searchText) {
        // Trimming makes a query of only spaces count as empty, which clears the list without
        // sending a request.
        String s = searchText.trim();
        if (s.isEmpty()) {
            items.clear();
            adapter.notifyDataSetChanged();
        } else {
            // Each non-empty change sends its own request; a reply for text that is no longer in
            // the field is dropped, so a slow earlier reply cannot replace a later one.
            searchRepository.getTransferCars(s, departmentId)
                    .subscribe(new BaseObserver<List<TransferCarVO>>(this, this) {
                        @Override
                        public void onSuccess(List<TransferCarVO> object) {
                            if (!s.equals(mSearchBar.getSearchEt().getText().toString().trim())) {
                                return;
                            }
                            // The reply replaces the earlier results; an empty reply leaves the
                            // list empty.
                            items.clear();
                            items.addAll(object);

                            adapter.notifyDataSetChanged();
                        }
                    });
        }
    }

    @Override
    public void onPositive() {
        // Only the loading overlay changes here; the result list is left as it is.
        mLoadingWrapLayout.showLoading();
    }

    @Override
    public void onNegative() {
        mLoadingWrapLayout.showContent();
    }

    @Override
    public int getLayoutId() {
        return R.layout.transfer_activity_search;
    }

    @Override
    public boolean isThemeEnabled() {
        return true;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Both fields are set before initViews, because the search listener that initViews
        // installs reads them.
        searchRepository = ApiProvider.deviceApi();
        departmentId = getIntent().getStringExtra("com.lanvitor.app.iov.extra_department_id");

        initViews();
    }

}
