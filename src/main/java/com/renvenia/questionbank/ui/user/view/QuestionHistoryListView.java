/*
 * Shows a pull-to-refresh list of question-history records for one type and opens a detail screen
 * when a row is tapped. The (Context, int) constructor inflates the list layout, sets up a
 * RecyclerView whose rows are QuestionHistoryItem views, and loads data at once. getData sends the
 * user id, token, opt "lishi_dati" and the type to HttpsClient.myInfo. A successful reply is
 * parsed with Gson and replaces the adapter's whole data set, and every outcome stops the refresh
 * spinner. The same type goes into the request, into each row's setData and into the choice of
 * activity a tap opens.
 */
package com.renvenia.questionbank.ui.user.view;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.alibaba.fastjson.JSONObject;
import com.renvenia.questionbank.R;
import com.renvenia.questionbank.bean.responseBean.QuestionHistroyModel;
import com.renvenia.questionbank.http.HttpsClient;
import com.renvenia.questionbank.http.UICallBack;
import com.renvenia.questionbank.ui.questionBank.activity.QuestionResultActivity;
import com.renvenia.questionbank.ui.questionBank.activity.QuestionWYCDetailActivity;
import com.renvenia.questionbank.utils.CacheUtils;
import com.renvenia.questionbank.utils.RecyclerViewUtils;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.Call;

import org.ning.EasyObserver.core.EasyAcceptor;

public class QuestionHistoryListView extends FrameLayout {

    private RecyclerView recyclerView;
    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Kept as a field so the response callback in getData can replace its data.
     */
    private RecyclerViewUtils.EasyAdapter<QuestionHistroyModel.DataBean> easyAdapter;
    private SwipeRefreshLayout.OnRefreshListener onRefreshListener;

    /**
     * This is the only constructor that builds the list and starts loading; the others leave the
     * view empty.
     */
    public QuestionHistoryListView(Context context, int type) {
        super(context);
        initViews(type);
    }

    public QuestionHistoryListView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public QuestionHistoryListView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public QuestionHistoryListView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }


    /**
     * type is final because the refresh listener, the adapter and the click listeners capture it.
     */
    private void initViews(final int type) {
        LayoutInflater.from(getContext()).inflate(R.layout.view_order_list, this, true);
        recyclerView = (RecyclerView) findViewById(R.id.listView);
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.v_swipeRefreshLayout);
        // A fixed size lets RecyclerView skip measuring itself again when the adapter's contents
        // change.
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // A pull gesture reloads the same type through getData.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getData(type);
            }
        });

        recyclerView.setAdapter(easyAdapter = new RecyclerViewUtils.EasyAdapter<QuestionHistroyModel.DataBean>(getContext(), new RecyclerViewUtils.EasyAdapter.ViewHolderBuilder() {
            @Override
            public View createViewHolderItem(ViewGroup parent, int positionForViewType, RecyclerViewUtils.EasyAdapter.ItemType viewType) {
                // Each new holder gets a QuestionHistoryItem from its Context-only constructor,
                // the one that inflates and binds the row.
                return new QuestionHistoryItem(QuestionHistoryListView.this.getContext());
            }
        }) {
            // item is final so the acceptor and the click listener below can read the record bound
            // to this position.
            @Override
            public void convert(final RecyclerViewUtils.EasyAdapter.ViewHolder h, final QuestionHistroyModel.DataBean item, int position, int firstPositionForType, RecyclerViewUtils.EasyAdapter.ItemType itemType, RecyclerViewUtils.EasyAdapter<QuestionHistroyModel.DataBean> adapter) {
                h.loadItemView(QuestionHistoryItem.class, new EasyAcceptor.Acceptor1<QuestionHistoryItem>() {
                    @Override
                    public void accept(QuestionHistoryItem item1) {

                        item1.setData(item,type);
                        // setOnClickListener replaces any earlier listener, so a reused row opens
                        // the screen for the record it shows now.
                        item1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Type 2 opens QuestionResultActivity and any other type opens
                                // QuestionWYCDetailActivity, each with the same six id extras
                                // taken from the record.
                                if (type == 2) {
                                    QuestionHistoryListView.this.getContext().startActivity(new Intent(QuestionHistoryListView.this.getContext(), QuestionResultActivity.class)
                                            .putExtra("public_s1_id",item.getPublic_s1_id())
                                            .putExtra("public_s2_id",item.getPublic_s2_id())
                                            .putExtra("public_s3_id",item.getPublic_s3_id())
                                            .putExtra("currency_type1_id",item.getCurrency_type1_id())
                                            .putExtra("currency_type2_id",item.getCurrency_type2_id())
                                            .putExtra("currency_type3",item.getCurrency_type3())
                                    );
                                }else{
                                    QuestionHistoryListView.this.getContext().startActivity(new Intent(QuestionHistoryListView.this.getContext(), QuestionWYCDetailActivity.class)
                                            .putExtra("public_s1_id",item.getPublic_s1_id())
                                            .putExtra("public_s2_id",item.getPublic_s2_id())
                                            .putExtra("public_s3_id",item.getPublic_s3_id())
                                            .putExtra("currency_type1_id",item.getCurrency_type1_id())
                                            .putExtra("currency_type2_id",item.getCurrency_type2_id())
                                            .putExtra("currency_type3",item.getCurrency_type3()));
                                }
                            }
                        });
                    }
                });
            }
        });
        // Loads the first page as soon as the view is built, without waiting for a pull.
        getData(type);
    }


    public void getData(int type) {
        JSONObject object = new JSONObject();
        object.put("uid", CacheUtils.getUserId());
        object.put("opt", "lishi_dati");
        object.put("type", type);
        object.put("token", CacheUtils.getToken());
        // The request is enqueued, so getData returns before any callback runs.
        HttpsClient.getInstance().myInfo(object).enqueue(new UICallBack(getContext(), true) {
            @Override
            public void onFailureUI(Call call, IOException e) {
                // On either kind of failure the list keeps its previous rows and only the spinner
                // stops.
                swipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onFailureError(Call call, String message) {
                swipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onResponseUI(Call call, String result) {
                QuestionHistroyModel json = new Gson().fromJson(result, QuestionHistroyModel.class);
                swipeRefreshLayout.setRefreshing(false);
                // The parsed records are copied into a new list that replaces the adapter's data
                // rather than adding to it, and notifyDataSetChanged then redraws every row.
                easyAdapter.setDatas(new ArrayList<>(json.getData()));
                easyAdapter.notifyDataSetChanged();
            }
        });

    }


}
