/*
 * Shows a course screen: a banner carousel, three category buttons, a taocan list and a two-column
 * danke grid, under a title taken from the user's biaoqian selection. initViews inflates the
 * layout and configures both RecyclerViews in setListView, then calls getData. getData posts a
 * request and, on success, parses the reply with Gson into data and calls showData to fill the
 * title, banner and lists. An option chosen in the selection dialog goes through update, which
 * follows the same parse-and-show path. The data field is shared by showData and the click
 * handlers, and it stays null until the first reply arrives.
 */
package com.renvenia.questionbank.ui.home.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.renvenia.questionbank.R;
import com.renvenia.questionbank.bean.responseBean.CourseModelNew;
import com.renvenia.questionbank.bean.responseBean.QuestionBankSelectModel;
import com.renvenia.questionbank.http.HttpsClient;
import com.renvenia.questionbank.http.UICallBack;
import com.renvenia.questionbank.listener.SelectInterface;
import com.renvenia.questionbank.ui.course.activity.CourseActivity;
import com.renvenia.questionbank.ui.course.activity.CourseDetailActivity;
import com.renvenia.questionbank.ui.course.activity.CourseHotActivity;
import com.renvenia.questionbank.ui.home.view.dankeCourseItemView;
import com.renvenia.questionbank.ui.home.view.hotCourse2View;
import com.renvenia.questionbank.utils.CacheUtils;
import com.renvenia.questionbank.utils.RecyclerViewUtils;
import com.renvenia.questionbank.utils.StringUtil;
import com.renvenia.questionbank.view.KZImagesShowView;
import com.renvenia.questionbank.view.KZImagesShowViewUtils;
import com.renvenia.questionbank.view.SelectCourseBankDialogNew;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.Call;

import org.ning.EasyObserver.core.EasyAcceptor;

public class coursePageNew extends FrameLayout {

    @BindView(R.id.viewPage)
    KZImagesShowView viewPage;
    @BindView(R.id.bt_jjkc)
    ImageView btJjkc;
    @BindView(R.id.bt_cckc)
    ImageView btCckc;
    @BindView(R.id.bt_ytkc)
    ImageView btYtkc;
    @BindView(R.id.v_listView_taocan)
    RecyclerView vListViewTaocan;
    @BindView(R.id.v_listView_danke)
    RecyclerView vListViewDanke;
    @BindView(R.id.select_question_view)
    ImageView selectQuestionView;
    @BindView(R.id.ll_title)
    FrameLayout llTitle;
    @BindView(R.id.open_select_view)
    ImageView openSelectView;
    @BindView(R.id.v_swipeRefreshLayout)
    SwipeRefreshLayout vSwipeRefreshLayout;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_taocan_course)
    LinearLayout llTaocanCourse;
    @BindView(R.id.ll_danke_course)
    LinearLayout llDankeCourse;
    /**
     * Created once in setListView and refilled by showData on every successful reply.
     */
    private RecyclerViewUtils.EasyAdapter<CourseModelNew.DataBean.TaocanDataBean> TaoCanClassAdapter;
    private RecyclerViewUtils.EasyAdapter<CourseModelNew.DataBean.DankeDataBean> DanKeClassAdapter;

    /**
     * Last parsed server reply; it is null before the first successful response and replaced on
     * each later one.
     */
    private CourseModelNew data;

    /**
     * Only this constructor builds the content; the attribute-based constructors leave the frame
     * empty, and initViews is private.
     */
    public coursePageNew(@NonNull Context context) {
        super(context);
        initViews();
    }

    public coursePageNew(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public coursePageNew(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public coursePageNew(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.course_page_new, this, true);
        ButterKnife.bind(this);

        // setListView must come first because getData's reply calls showData, which fills the
        // adapters created there.
        setListView();
        getData();
    }

    public void setListView() {
        // The pull gesture is turned off; the spinner is still shown in code by update and cleared
        // by the request callbacks.
        vSwipeRefreshLayout.setEnabled(false);
        vListViewTaocan.setHasFixedSize(true);
        vListViewTaocan.setItemAnimator(new DefaultItemAnimator());
        // Puts a 10 px gap above every taocan row except the first: position 0 gets top 0 and
        // position 3 gets 10, so gaps appear only between rows.
        vListViewTaocan.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.top = 10;
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.top = 0;
                }
            }
        });
        vListViewTaocan.setLayoutManager(new LinearLayoutManager(getContext()));
        // Nested scrolling is off, so the list does not run its own nested scroll inside the page.
        vListViewTaocan.setNestedScrollingEnabled(false);
        // Each row is a new hotCourse2View; convert passes hotCourse2View.class and an acceptor to
        // loadItemView, and the acceptor fills the row with item and sets its click.
        TaoCanClassAdapter = new RecyclerViewUtils.EasyAdapter<CourseModelNew.DataBean.TaocanDataBean>(getContext(), new RecyclerViewUtils.EasyAdapter.ViewHolderBuilder() {
            @Override
            public View createViewHolderItem(ViewGroup parent, int viewType, RecyclerViewUtils.EasyAdapter.ItemType itemType) {
                return new hotCourse2View(getContext());
            }
        }) {
            @Override
            public void convert(RecyclerViewUtils.EasyAdapter.ViewHolder holder, final CourseModelNew.DataBean.TaocanDataBean item, int position, int itemCount, RecyclerViewUtils.EasyAdapter.ItemType itemType, RecyclerViewUtils.EasyAdapter<CourseModelNew.DataBean.TaocanDataBean> adapter) {
                // Rows are recycled, so the click listener is set again on every bind to point at
                // the current item.
                holder.loadItemView(hotCourse2View.class, new EasyAcceptor.Acceptor1<hotCourse2View>() {
                    @Override
                    public void accept(hotCourse2View obj) {
                        obj.setData(item);
                        obj.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Opens the detail screen with the item's class_list_id under the
                                // extra key oid.
                                getContext().startActivity(
                                        new Intent(getContext(), CourseDetailActivity.class)
                                                .putExtra("oid", item.getClass_list_id())
                                );
                            }
                        });
                    }
                });
            }
        };
        vListViewTaocan.setAdapter(TaoCanClassAdapter);

        vListViewDanke.setHasFixedSize(true);
        vListViewDanke.setItemAnimator(new DefaultItemAnimator());
        // Two columns filled row by row: items 0 and 1 share the first row, and item 2 starts the
        // second.
        GridLayoutManager manager = new GridLayoutManager(getContext(), 2);
        // Colour of the refresh spinner that update shows while its request runs.
        vSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorPrimaryRed));
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        vListViewDanke.setLayoutManager(manager);
        vListViewDanke.setNestedScrollingEnabled(false);
        // Same pattern as the taocan adapter, with dankeCourseItemView rows and DankeDataBean
        // items, also opening the detail screen by class_list_id.
        DanKeClassAdapter = new RecyclerViewUtils.EasyAdapter<CourseModelNew.DataBean.DankeDataBean>(getContext(), new RecyclerViewUtils.EasyAdapter.ViewHolderBuilder() {
            @Override
            public View createViewHolderItem(ViewGroup parent, int viewType, RecyclerViewUtils.EasyAdapter.ItemType itemType) {
                return new dankeCourseItemView(getContext());
            }
        }) {
            @Override
            public void convert(RecyclerViewUtils.EasyAdapter.ViewHolder holder, final CourseModelNew.DataBean.DankeDataBean item, int position, int itemCount, RecyclerViewUtils.EasyAdapter.ItemType itemType, RecyclerViewUtils.EasyAdapter<CourseModelNew.DataBean.DankeDataBean> adapter) {
                holder.loadItemView(dankeCourseItemView.class, new EasyAcceptor.Acceptor1<dankeCourseItemView>() {
                    @Override
                    public void accept(dankeCourseItemView obj) {
                        obj.setData(item);
                        obj.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                getContext().startActivity(
                                        new Intent(getContext(), CourseDetailActivity.class)
                                                .putExtra("oid", item.getClass_list_id())
                                );
                            }
                        });
                    }
                });
            }
        };
        vListViewDanke.setAdapter(DanKeClassAdapter);
        vSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getData();
            }
        });
    }

    /**
     * Requests course data for the cached user id with opt class_index_OBJ2. Every callback stops
     * the refresh spinner, and only a successful response replaces data and redraws.
     */
    public void getData() {
        JSONObject object = new JSONObject();
        object.put("uid", CacheUtils.getUserId());
        object.put("opt", "class_index_OBJ2");
        HttpsClient.getInstance().courseInfo(object).enqueue(new UICallBack(getContext(), true) {
            @Override
            public void onFailureUI(Call call, IOException e) {
                vSwipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onFailureError(Call call, String error) {
                vSwipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onResponseUI(Call call, String json) {
                data = null;
                // Gson maps the reply onto CourseModelNew, and showData reads the result right
                // after.
                data = new Gson().fromJson(json, CourseModelNew.class);
                vSwipeRefreshLayout.setRefreshing(false);
                showData();
            }
        });
    }

    /**
     * Reads the first entry of user_biaoqian_data, so the reply must contain at least one. With no
     * s2 entries it shows the s1 title, or the fixed prompt 请选择 when that is empty. Otherwise it
     * joins the s1 title and the first s2 title with a dash, so A and B give A-B, and falls back
     * to the s1 title alone when that s2 title is empty.
     */
    private void showData() {
        if (data.getData().getUser_biaoqian_data().get(0).getClass_public_s2_data().size() == 0) {
            if (!StringUtil.isEmpty(data.getData().getUser_biaoqian_data().get(0).getClass_public_s1_title())) {
                tvTitle.setText(data.getData().getUser_biaoqian_data().get(0).getClass_public_s1_title());
            } else {
                tvTitle.setText("请选择");
            }
        } else {
            if (!StringUtil.isEmpty(data.getData().getUser_biaoqian_data().get(0).getClass_public_s2_data().get(0).getClass_s2_title())) {
                tvTitle.setText(data.getData().getUser_biaoqian_data().get(0).getClass_public_s1_title() + "-" + data.getData().getUser_biaoqian_data().get(0).getClass_public_s2_data().get(0).getClass_s2_title());
            } else {
                tvTitle.setText(data.getData().getUser_biaoqian_data().get(0).getClass_public_s1_title());
            }
        }
        // The banner scale and scrolling options are applied again on every reply before the
        // images from banner_data are loaded.
        viewPage.setImageScale(0.56f);
        viewPage.openAutoScroll();
        viewPage.setInfiniteScroll(true);
        KZImagesShowViewUtils.processAdvImgsCourse(viewPage, getContext(), data.getData().getBanner_data());
        // A null list hides its whole section, while an empty list keeps the section visible with
        // no rows. The list is copied into a new ArrayList before setDatas, so the adapter holds
        // its own list rather than the model's.
        if (data.getData().getTaocan_data() != null) {
            TaoCanClassAdapter.setDatas(new ArrayList<>(data.getData().getTaocan_data()));
            TaoCanClassAdapter.notifyDataSetChanged();
            llTaocanCourse.setVisibility(VISIBLE);
        } else {
            llTaocanCourse.setVisibility(GONE);
        }
        if (data.getData().getDanke_data() != null) {
            DanKeClassAdapter.setDatas(new ArrayList<>(data.getData().getDanke_data()));
            DanKeClassAdapter.notifyDataSetChanged();
            llDankeCourse.setVisibility(VISIBLE);
        } else {
            llDankeCourse.setVisibility(GONE);
        }
    }

    /**
     * Opens the selection dialog; the chosen option object is passed to update as the request
     * object, and then the dialog's popup is dismissed.
     */
    private void showSeleck() {
        SelectCourseBankDialogNew dialog = new SelectCourseBankDialogNew(getContext());
        dialog.setCallBack(new SelectInterface() {
            @Override
            public void select(JSONObject opt) {
                update(opt);
                dialog.popupWindow.dismiss();
            }
        });
        dialog.show(R.layout.question_bank_page);
    }

    /**
     * Same request path as getData but sends the dialog's object instead of the uid and opt pair,
     * and it shows the refresh spinner while the request runs.
     */
    private void update(JSONObject object) {
        vSwipeRefreshLayout.setRefreshing(true);
        HttpsClient.getInstance().courseInfo(object).enqueue(new UICallBack(getContext(), true) {
            @Override
            public void onFailureUI(Call call, IOException e) {
                vSwipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onFailureError(Call call, String error) {
                vSwipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onResponseUI(Call call, String json) {
                data = null;
                data = new Gson().fromJson(json, CourseModelNew.class);
                vSwipeRefreshLayout.setRefreshing(false);
                showData();
            }
        });
    }

    private void showData(QuestionBankSelectModel.DataBean data) {
        tvTitle.setText(data.getTitle());
    }

    /**
     * The three category buttons open CourseActivity with type 1, 2 or 3 as a string extra.
     */
    @OnClick({R.id.bt_jjkc, R.id.select_question_view, R.id.open_select_view, R.id.bt_cckc, R.id.bt_ytkc, R.id.ll_taocan_course, R.id.ll_danke_course})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_jjkc:
                getContext().startActivity(
                        new Intent(getContext(), CourseActivity.class)
                                .putExtra("type", "1")
                );
                break;
            case R.id.bt_cckc:
                getContext().startActivity(
                        new Intent(getContext(), CourseActivity.class)
                                .putExtra("type", "2")
                );
                break;
            case R.id.bt_ytkc:
                getContext().startActivity(
                        new Intent(getContext(), CourseActivity.class)
                                .putExtra("type", "3")
                );
                break;
            case R.id.select_question_view:
                showSeleck();
                break;
            case R.id.ll_taocan_course:
                // data stays null until the first reply arrives, so a tap before then does
                // nothing.
                if (data == null) break;
                Intent intent = new Intent(getContext(), CourseHotActivity.class);
                // Type 0 opens the taocan section and type 1 the danke section; both pass the s1
                // id from the first user_biaoqian_data entry.
                intent.putExtra("type", "0");
                intent.putExtra("class_public_s1_id", data.getData().getUser_biaoqian_data().get(0).getClass_public_s1_id());
                getContext().startActivity(intent);
                break;
            case R.id.ll_danke_course:
                if (data == null) break;
                Intent intent1 = new Intent(getContext(), CourseHotActivity.class);
                intent1.putExtra("type", "1");
                intent1.putExtra("class_public_s1_id", data.getData().getUser_biaoqian_data().get(0).getClass_public_s1_id());
                getContext().startActivity(intent1);
                break;

        }
    }

    private void showSelectBiaoqian() {
    }
}
