/*
 * Lists messages of one kind, chosen by the "type" int extra (0 or absent means system messages,
 * anything else means user messages), eight per page with pull-to-refresh and automatic load-more.
 * getData builds one request JSON that it shares with a paging adapter. Before each request the
 * adapter rewrites that JSON's "pages" key. Each response is parsed with Gson and passed to the
 * adapter, and afterDataChanged copies the full list into the RecyclerView adapter. Tapping a row
 * first sends a read request, and only if it succeeds does it open a page chosen by the message's
 * type and status.
 */
package com.renvenia.questionbank.ui.user.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.renvenia.questionbank.R;
import com.renvenia.questionbank.base.BaseActivity;
import com.renvenia.questionbank.base.BaseApplication;
import com.renvenia.questionbank.bean.responseBean.SysMessageListModel;
import com.renvenia.questionbank.http.HttpsClient;
import com.renvenia.questionbank.http.UICallBack;
import com.renvenia.questionbank.ui.WebViewActivity;
import com.renvenia.questionbank.ui.user.view.MessageItem;
import com.renvenia.questionbank.utils.CacheUtils;
import com.renvenia.questionbank.utils.PagingUtils;
import com.renvenia.questionbank.utils.RecyclerViewUtils;
import com.renvenia.questionbank.view.BackButton;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.ning.EasyObserver.core.EasyAcceptor;

//消息列表
public class MessageListActivity extends BaseActivity {


    @BindView(R.id.bt_back) BackButton btBack;
    @BindView(R.id.tv_title) TextView tvTitle;
    @BindView(R.id.tv_button) TextView tvButton;
    @BindView(R.id.v_toolbar) RelativeLayout vToolbar;
    @BindView(R.id.v_listView) RecyclerView vListView;
    @BindView(R.id.v_swipeRefreshLayout) SwipeRefreshLayout vSwipeRefreshLayout;
    /**
     * This adapter's data is replaced as a whole in afterDataChanged every time the paged list
     * changes.
     */
    private RecyclerViewUtils.EasyAdapter<SysMessageListModel.DataBean> easyAdapter;

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_message_list;
    }

    @Override
    public void afterInitContentLayout() {
        // The annotated fields stay null until this bind, so it must run before initViews and
        // getData.
        ButterKnife.bind(this);
        initViews();
        getData();
    }

    private void initViews(){
        vListView.setHasFixedSize(true);

        vListView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Adds a 1-pixel gap under every row, which works as a divider.
                outRect.bottom = 1;
            }
        });
        vListView.setLayoutManager(new LinearLayoutManager(this));

        vSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorPrimaryRed));
        //适配器
        vListView.setAdapter(easyAdapter = new RecyclerViewUtils.EasyAdapter<SysMessageListModel.DataBean>(
                BaseApplication.getContext(),
                new RecyclerViewUtils.EasyAdapter.ViewHolderBuilder() {

            @Override
            public View createViewHolderItem(ViewGroup parent, int viewType, RecyclerViewUtils.EasyAdapter.ItemType itemType) {
                // Each row view is a new MessageItem built with the application context rather
                // than the activity.
                return new MessageItem(BaseApplication.getContext());
            }
        }) {

            @Override
            public void convert(RecyclerViewUtils.EasyAdapter.ViewHolder holder, final SysMessageListModel.DataBean item, int baseIndex, int index
                    , RecyclerViewUtils.EasyAdapter.ItemType itemType, final RecyclerViewUtils.EasyAdapter<SysMessageListModel.DataBean> adapter) {
                holder.loadItemView(MessageItem.class, new EasyAcceptor.Acceptor1<MessageItem>() {
                    @Override
                    public void accept(MessageItem data) {
                        // Passes the same "type" extra that getData uses to choose the query, with
                        // 0 when it is absent.
                        data.setData(item, getIntent().getIntExtra("type", 0));
                        data.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // item is final in convert, so each row's listener keeps the
                                // message it was bound with.
                                goNext(item);
                            }
                        });
                    }
                });
            }
        });
    }

    private void goNext(final SysMessageListModel.DataBean item){
        JSONObject object = new JSONObject();
        object.put("uid", CacheUtils.getUserId());
        object.put("opt", "duqu_msg");
        object.put("msg_oid", item.getMsg_oid());
        // Navigation happens only in onResponseUI. If the read request fails, both failure
        // handlers do nothing and no screen opens.
        HttpsClient.getInstance().myInfo(object).enqueue(new UICallBack(this, true) {
            @Override
            public void onFailureError(Call call, String err) {

            }

            @Override
            public void onResponseUI(Call call, String res) {
                // Only types "1" and "2" do anything. Types "3" to "6" and any other value leave
                // the user on the list.
                switch (item.getType()){
                    case "1":
                        // Status "1" treats the content as a URL for WebViewActivity. Any other
                        // status sends the content as HTML text to MessageDetailInfoActivity.
                        if("1".equals(item.getStatus())){
                            startActivity(new Intent(MessageListActivity.this, WebViewActivity.class)
                                    .putExtra("url", item.getContent()));
                        }else {
                            startActivity(new Intent(MessageListActivity.this, MessageDetailInfoActivity.class)
                                    .putExtra("content", item.getContent()));
                        }
                        break;
                    case "2":
                        // The status is parsed as an app version code and compared with this
                        // build's code. For example, with build code 5, status "6" opens the
                        // content URI with ACTION_VIEW and status "5" does nothing. A status that
                        // is not a number makes Integer.valueOf throw.
                        if(BaseApplication.getApplicationVersionCode()!= Integer.valueOf(item.getStatus())){
                            Uri uri = Uri.parse(item.getContent());
                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                            startActivity(intent);
                        }
                        break;
                    case "3":
                        break;
                    case "4":
                        break;
                    case "5":
                        break;
                    case "6":
                        break;
                }
            }

            @Override
            public void onFailureUI(Call call, IOException e) {

            }
        });
    }

    private  void  getData(){
        final JSONObject jo =new JSONObject();
        // A missing extra defaults to 0, so it picks the system message query.
        if(getIntent().getIntExtra("type", 0)==0){
            jo.put("opt","sys_msg_index");
        }else {
            jo.put("opt","yonghu_msg_index");
        }
        jo.put("uid", CacheUtils.getUserId());
        jo.put("token", CacheUtils.getToken());
        jo.put("pages","1");//默认第一页
        // The page size is stored as an int so getPageSize can read it back with getInteger as 8.
        jo.put("max",8);//默认显示8条数据
        SwipeRefreshLayout.OnRefreshListener onRefresh = new SwipeRefreshLayout.OnRefreshListener() {
            // The paging adapter is a field of this anonymous listener, so every getData call
            // builds a new one. Its initializer attaches auto load-more to the list.
            PagingUtils.PagingAdapter<SysMessageListModel.DataBean> orderPagingAdapter = new PagingUtils.PagingAdapter<SysMessageListModel.DataBean>(BaseApplication.getContext()) {
                {
                    openAutoLoadMore(vListView);
                }
                // 注意：返回页的填充数据的多少
                @Override
                protected int getPageSize() {
                    return jo.getInteger("max");
                }
                // 注意：切勿忘记改变请求的页数
                @Override
                protected void onChangePageIndex(int pageIndex) {
                    // The same jo object is sent by every onRequest, so changing "pages" here
                    // changes the page asked for in the next request.
                    jo.put("pages", pageIndex);
                }

                @Override
                protected void onRequest(final EasyAcceptor.Acceptor1<List<SysMessageListModel.DataBean>> tempDataAcceptor) {
                    //设置刷新
                    vSwipeRefreshLayout.setRefreshing(true);
                    // Every callback path turns the refresh spinner off that was switched on just
                    // above.
                    HttpsClient.getInstance().myInfo(jo).enqueue(new UICallBack(MessageListActivity.this, true) {
                        @Override
                        public void onFailureError(Call call, String err) {
                            vSwipeRefreshLayout.setRefreshing(false);
                        }

                        @Override
                        public void onResponseUI(Call call, String res) {
                            SysMessageListModel bean =new Gson().fromJson(res, SysMessageListModel.class);
                            //刷新完成
                            vSwipeRefreshLayout.setRefreshing(false);
                            // When the response has no data list, the acceptor is never called and
                            // the paged list is not updated for this request.
                            if(bean.getData() != null){
                                // 追加到内存数据中
                                tempDataAcceptor.accept(new ArrayList<SysMessageListModel.DataBean>(bean.getData()));
                            }

                        }

                        @Override
                        public void onFailureUI(Call call, IOException e) {
                            vSwipeRefreshLayout.setRefreshing(false);
                        }
                    });
                }

                @Override
                protected void afterDataChanged(List<SysMessageListModel.DataBean> orderBeenList) {
                    // 数据内存中如果有所变化，就更新UI
                    easyAdapter.setDatas(new ArrayList<SysMessageListModel.DataBean>(orderBeenList));
                    // A full notify is needed because the adapter's whole list was just replaced.
                    easyAdapter.notifyDataSetChanged();
                }

            };
            public void onRefresh() {
                // A pull gesture hands off to the paging adapter's own refresh, which sends its
                // requests through onRequest.
                orderPagingAdapter.onRefresh();
            }
        };
        // The listener is registered for pull gestures and then called directly, so the first page
        // loads without a gesture.
        vSwipeRefreshLayout.setOnRefreshListener(onRefresh);
        onRefresh.onRefresh();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume calls getData again, which builds a new JSON, a new paging adapter and a new
        // refresh listener. On first launch this follows the getData call made in
        // afterInitContentLayout.
        getData();
    }
}
