/*
 * Shows a two-column, pull-to-refresh grid of consultation items inside a FrameLayout. Only the
 * constructor that takes two strings builds anything. It inflates book_store_list_view, binds the
 * swipe layout and the list, hands both strings to getData, and then sets up the grid and its
 * adapter. The AttributeSet constructors leave the bound fields null. getData has no body here and
 * serves as the hook for loading data.
 */
package com.renvenia.questionbank.ui.home.view;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renvenia.questionbank.R;
import com.renvenia.questionbank.bean.responseBean.ConsultListModel;
import com.renvenia.questionbank.utils.RecyclerViewUtils;

import org.ning.EasyObserver.core.EasyAcceptor;

public class bookStoreListView extends FrameLayout {

    @BindView(R.id.v_swipeRefreshLayout)
    SwipeRefreshLayout vSwipeRefreshLayout;
    @BindView(R.id.v_listView)
    RecyclerView vListView;
    /**
     * Created in setAdapter, so it stays null until initViews has run.
     */
    private RecyclerViewUtils.EasyAdapter<ConsultListModel.DataBean> easyAdapter;

    /**
     * p and i go unchanged to getData as s1 and s2.
     */
    public bookStoreListView(@NonNull Context context, String p, String i) {
        super(context);
        initViews(p, i);
    }

    public bookStoreListView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public bookStoreListView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public bookStoreListView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * getData runs before setAdapter, so an override that writes to easyAdapter at once would find
     * it null. Such an override must fill the list only after setAdapter has run, for example from
     * a later network callback.
     */
    private void initViews(String s1, String s2) {
        LayoutInflater.from(getContext()).inflate(R.layout.book_store_list_view, this, true);
        ButterKnife.bind(this);
        getData(s1, s2);
        setAdapter();
    }

    private void setAdapter() {
        vListView.setHasFixedSize(true);
        vListView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Five pixels on every side of each cell give 10 pixels between neighbouring cells
                // and 5 at the list edges.
                outRect.top = 5;
                outRect.bottom = 5;
                outRect.left = 5;
                outRect.right = 5;
            }
        });

        // Two columns, laid out vertically by default.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        vListView.setLayoutManager(gridLayoutManager);
        vSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorPrimaryRed));
        vListView.setAdapter(easyAdapter = new RecyclerViewUtils.EasyAdapter<ConsultListModel.DataBean>(getContext(), new RecyclerViewUtils.EasyAdapter.ViewHolderBuilder() {
            @Override
            public View createViewHolderItem(ViewGroup parent, int viewType, RecyclerViewUtils.EasyAdapter.ItemType itemType) {
                // Each row holds a new consultListView, and convert then binds the row's data into
                // it through loadItemView.
                return new consultListView(getContext());
            }
        }) {
            @Override
            public void convert(RecyclerViewUtils.EasyAdapter.ViewHolder holder, ConsultListModel.DataBean itemData, int position, int itemCount, RecyclerViewUtils.EasyAdapter.ItemType itemType, RecyclerViewUtils.EasyAdapter<ConsultListModel.DataBean> adapter) {
                holder.loadItemView(consultListView.class, new EasyAcceptor.Acceptor1<consultListView>() {
                    @Override
                    public void accept(consultListView loadedView) {
                        // setData runs on every bind, so a recycled view shows the item at its
                        // current position.
                        loadedView.setData(itemData);
                        loadedView.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                            }
                        });
                    }
                });
            }
        });
    }

    /**
     * 重写  获取接口数据
     */
    public void getData(String s1, String s2) {
    }
}
