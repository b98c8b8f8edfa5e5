/*
 * Runs the app's main screen, where five bottom tab buttons drive a pager of five prebuilt page
 * views. A tab click moves the pager to that button's index in tabs and marks only that button as
 * selected. Setup binds the views and builds the pages. It then asks for any missing runtime
 * permissions, starts JPush with the cached user id as alias and registers a local broadcast
 * receiver. Finally it sends two requests: one refreshes the cached splash image when its id
 * changes, the other offers an update dialog when the server reports a higher version code.
 * Lifecycle callbacks keep isForeground current, reload the user page on resume while it is shown,
 * and unregister the receiver on destroy.
 */
package com.renvenia.questionbank.ui.home.activity;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.PagerAdapter;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSONObject;
import com.renvenia.questionbank.R;
import com.renvenia.questionbank.base.BaseActivity;
import com.renvenia.questionbank.base.BaseApplication;
import com.renvenia.questionbank.bean.responseBean.AppVersionModel;
import com.renvenia.questionbank.bean.responseBean.WelcomePicModel;
import com.renvenia.questionbank.http.HttpsClient;
import com.renvenia.questionbank.http.UICallBack;
import com.renvenia.questionbank.utils.AppUtils;
import com.renvenia.questionbank.utils.CacheUtils;
import com.renvenia.questionbank.utils.DownLoadUtils;
import com.renvenia.questionbank.utils.EasyPermissionsEx;
import com.renvenia.questionbank.utils.StringUtil;
import com.renvenia.questionbank.view.KZImageTextButton;
import com.renvenia.questionbank.view.KZNoScrollViewPager;
import com.renvenia.questionbank.view.LazyViewPager;
import com.renvenia.questionbank.view.MyDialogTitle;
import com.renvenia.questionbank.view.MyYouhuijuanDialog;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.Call;

public class MainActivity extends BaseActivity {

    /**
     * Static, so other classes can read it without an instance. It is set true in onResume and
     * false in onPause, so it is true only while this activity is resumed.
     */
    public static boolean isForeground = false;
    @BindView(R.id.vp_viewPager)
    KZNoScrollViewPager vpViewPager;
    @BindView(R.id.home_view)
    View homeView;
    @BindView(R.id.bt_home)
    KZImageTextButton btHome;
    @BindView(R.id.question_bank_view)
    View questionBankView;
    @BindView(R.id.bt_question_bank)
    KZImageTextButton btQuestionBank;
    @BindView(R.id.course_view)
    View courseView;
    @BindView(R.id.bt_course)
    KZImageTextButton btCourse;
    @BindView(R.id.bookstore_view)
    View bookstoreView;
    @BindView(R.id.bt_bookstore)
    KZImageTextButton btBookstore;
    @BindView(R.id.userInfo_view)
    View userInfoView;
    @BindView(R.id.bt_userInfo)
    KZImageTextButton btUserInfo;

    /**
     * Holds the last button passed to selectTopBarButton.
     */
    private KZImageTextButton lastClickView;

    private homePage mHomePage;
    private questionBankPage mQuestionBankPage;
    private coursePageNew mCoursePage;
    private bookStorePage mBookStroePage;
    private userInfoPage mUserInfoPage;
    /**
     * Passed to requestPermissions and matched again in onRequestPermissionsResult to recognise
     * the answer to this request.
     */
    private static final int PERMISSIONS_REQUEST = 1;
    //    定义需要动态申请的权限数组
    private final String[] needPermissions = new String[]{
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.ACCESS_WIFI_STATE,
            Manifest.permission.INTERNET,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_WIFI_STATE,
    };
    /**
     * tabs and views are filled in the same order in initViews, so tabs[i] is the button for page
     * views[i]. The click handlers rely on this pairing, using tabs.indexOf(button) as the pager
     * position.
     */
    private ArrayList<KZImageTextButton> tabs = new ArrayList<>();
    private ArrayList<View> views = new ArrayList<>();
    /**
     * Holds the pager index last reported by onPageSelected. onResume reads it, and index 4 is the
     * user info page.
     */
    private int selectPosition;
    private final static String rationale = "运行需要的权限";
    private final static String goSettingsRationale = "需要运行的权限，但此权限已被禁止，你可以到设置中更改";
    private static final int PERMISSIONS_REQUEST_CALL_PHONE = 1;
    /**
     * Passed to the settings screen when a permission is permanently denied, and checked in
     * onActivityResult.
     */
    private static final int RC_SETTINGS_SCREEN = 1;

    /**
     * ButterKnife.bind must come first, because initViews reads the bound buttons and pager, which
     * are null until binding.
     */
    @Override
    public void afterInitContentLayout() {
        ButterKnife.bind(this);
        initViews();
        getPermisson();
        registerMessageReceiver();
        getData();
        getVersion();
    }

    /**
     * Built while the activity is being constructed, so it handles messages on that thread's
     * looper. A message with what == 0 opens MyYouhuijuanDialog, and every other value is ignored.
     */
    private Handler showPopWindowHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            int what = msg.what;
            switch (what) {
                case 0:
                    showYouhuijuan();
                    break;
                default:
                    break;
            }
        }
    };

    private void showYouhuijuan() {
        MyYouhuijuanDialog mAddPopWindow = new MyYouhuijuanDialog(this);
        mAddPopWindow.show();
    }

    private void getVersion() {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("opt", "get_app_version");
        // Both failure callbacks are empty, so a failed or rejected request just means no update
        // prompt this launch.
        HttpsClient.getInstance().register(jsonObject).enqueue(new UICallBack(this, true) {
            @Override
            public void onResponseUI(Call call, String response) {
                AppVersionModel data = new Gson().fromJson(
                        response, AppVersionModel.class);
                // v_code is parsed with Integer.valueOf, so a non-numeric value throws. For
                // example, a server value of "12" against an installed 11 shows the dialog, while
                // an equal or lower value does nothing.
                if (Integer.valueOf(data.getData().getV_code()) > BaseApplication.getApplicationVersionCode()) {
//                    提示更新新版本
                    showUpdate(data);
                }
            }

            @Override
            public void onFailureUI(Call call, IOException e) {

            }

            @Override
            public void onFailureError(Call call, String error) {

            }
        });
    }

    /**
     * Only the two buttons can close this dialog: back is swallowed, and both touching outside and
     * cancelling are disabled. Confirming starts the download and dismisses the dialog right away,
     * without waiting for the download.
     */
    private void showUpdate(final AppVersionModel data) {
        final MyDialogTitle mNoTitleSure = new MyDialogTitle(this);
        mNoTitleSure.setMessage("版本更新");
        mNoTitleSure.setYesOnclickListener("确定", new MyDialogTitle.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                // File deletion and download run on a new thread so the main thread is not
                // blocked. The delete runs first to clear any update.apk left from an earlier run
                // at the same path.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        DownLoadUtils.deleteFile(AppUtils.getSDPath() + "/zhukaodashi/" + "update.apk");
                        DownLoadUtils.DownLoadApk(data.getData().getDizhi(), AppUtils.getSDPath() + "/zhukaodashi/" + "update.apk", getApplicationContext());
                    }
                }).start();
                mNoTitleSure.dismiss();
            }
        });
        mNoTitleSure.setNoOnclickListener("取消", new MyDialogTitle.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                mNoTitleSure.dismiss();
            }
        });
        mNoTitleSure.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Returning true consumes the back key so the dialog stays open; every other key
                // is passed on.
                if (keyCode == KeyEvent.KEYCODE_BACK)
                    return true;
                else
                    return false;
            }
        });
        mNoTitleSure.setCanceledOnTouchOutside(false);
        mNoTitleSure.setCancelable(false);
        mNoTitleSure.show();
    }

    /**
     * Fetches the splash image value and downloads it to bgImg.png only when it is non-empty and
     * differs from the cached "bootimg_id". For example, with "a.png" cached and "b.png" returned,
     * the old file is deleted, "b.png" is cached and the download starts; with "a.png" returned,
     * nothing happens.
     */
    private void getData() {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("opt", "welcome_pic");
        HttpsClient.getInstance().homeInfo(jsonObject).enqueue(new UICallBack(MainActivity.this, true) {
            @Override
            public void onResponseUI(Call call, String response) {
                WelcomePicModel data = new Gson().fromJson(
                        response, WelcomePicModel.class);
                // The same value serves as the cache key and as the download source in DownLoad
                // below.
                if (!StringUtil.isEmpty(data.getWelcome_pic()) && !CacheUtils.getString("bootimg_id").equals(data.getWelcome_pic())) {
                    DownLoadUtils.deleteFile(AppUtils.getSDPath() + "/zhukaodashi/" + "bgImg.png");
                    // The id is cached before the download starts, so a later launch that gets the
                    // same id skips the download whatever its outcome.
                    CacheUtils.putString("bootimg_id", data.getWelcome_pic());
                    DownLoadUtils.DownLoad(data.getWelcome_pic(), AppUtils.getSDPath() + "/zhukaodashi/" + "bgImg.png", MainActivity.this);
                }
            }

            @Override
            public void onFailureUI(Call call, IOException e) {

            }

            @Override
            public void onFailureError(Call call, String error) {

            }
        });
    }

    //for receive customer msg from jpush server
    private MessageReceiver mMessageReceiver;
    /**
     * The only action the receiver's filter accepts.
     */
    public static final String MESSAGE_RECEIVED_ACTION = "com.renvenia.questionbank";

    /**
     * Because registration goes through LocalBroadcastManager, only broadcasts sent through that
     * same in-process manager can reach mMessageReceiver. The receiver is removed in onDestroy.
     */
    public void registerMessageReceiver() {
        /***************Jpush push info******************/
        JPushInterface.setDebugMode(true);    // 设置开启日志,发布时请关闭日志
        JPushInterface.init(this);     // 初始化 JPush
        // 别名设置方法：
        String alias = CacheUtils.getUserId();
        JPushInterface.setAlias(this, 0, alias);
        String registerID = JPushInterface.getRegistrationID(this);
        // Log.e with this value assumes getRegistrationID returns non-null.
        Log.e("regist_person", registerID);
        mMessageReceiver = new MessageReceiver();
        IntentFilter filter = new IntentFilter();
        filter.setPriority(IntentFilter.SYSTEM_HIGH_PRIORITY);
        filter.addAction(MESSAGE_RECEIVED_ACTION);
        LocalBroadcastManager.getInstance(this).registerReceiver(mMessageReceiver, filter);
    }

    /**
     * Checks the intent action against MESSAGE_RECEIVED_ACTION; any exception thrown inside
     * onReceive is caught and dropped.
     */
    public class MessageReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {

            try {
                if (MESSAGE_RECEIVED_ACTION.equals(intent.getAction())) {

                }
            } catch (Exception e) {
            }
        }

    }

    /**
     * If any entry of needPermissions is missing, all of them are requested in one call. The
     * answer arrives in onRequestPermissionsResult under PERMISSIONS_REQUEST.
     */
    private void getPermisson() {
        //判断所需权限是否都被允许了，只要有一个没被允许就返回false
        if (!EasyPermissionsEx.hasPermissions(this, needPermissions)) {
            EasyPermissionsEx.requestPermissions(this, rationale, PERMISSIONS_REQUEST, needPermissions);
        }
    }

    /**
     * Each page object is both the pager's child view and its item key, so isViewFromObject can
     * compare by identity. Views are reused across instantiate and destroy instead of being
     * recreated.
     */
    private void initViews() {
        mHomePage = new homePage(this);
        mQuestionBankPage = new questionBankPage(this);
        mCoursePage = new coursePageNew(this);
        mBookStroePage = new bookStorePage(this);
        mUserInfoPage = new userInfoPage(this);
        tabs.add(btHome);
        tabs.add(btQuestionBank);
        tabs.add(btCourse);
        tabs.add(btBookstore);
        tabs.add(btUserInfo);
        views.add(mHomePage);
        views.add(mQuestionBankPage);
        views.add(mCoursePage);
        views.add(mBookStroePage);
        views.add(mUserInfoPage);
        vpViewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return views.size();
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View rootView = views.get(position);
                // Pages are added on instantiate and removed on destroy, which keeps each reused
                // view attached to at most one parent.
                container.addView(rootView);
                return rootView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView(views.get(position));
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

        });
        // On page selection this clicks the matching tab button, which keeps the bar highlight and
        // selectPosition in step with the pager.
        vpViewPager.setOnPageChangeListener(new LazyViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                tabs.get(position).performClick();
                selectPosition = position;
            }
        });
        // Swiping is turned off, so page changes come from the tab buttons.
        vpViewPager.setNoScroll(true);
        // Opening on the home tab runs the same onClick path as a user tap. It moves the pager to
        // index 0 and highlights btHome.
        btHome.performClick();
        btHome.setIs_selected(true);
    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_main;
    }

    /**
     * Every branch leads to the same two steps: jump without animation to tabs.indexOf(view), then
     * update the highlight. A view not in tabs gives index -1.
     */
    @OnClick({R.id.bt_home, R.id.bt_question_bank, R.id.bt_course, R.id.bt_bookstore, R.id.bt_userInfo})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_home:
//                首页
                clickHome(view);
                break;
            case R.id.bt_question_bank:
//                题库
                clickQuestion(view);
                break;
            case R.id.bt_course:
//                课程
                clickCourse(view);
                break;
            case R.id.bt_bookstore:
//                书城
                clickBookStore(view);
                break;
            case R.id.bt_userInfo:
//                我的
                clickUserInfo(view);
                break;
            default:
                break;
        }
    }

    private void clickHome(View view) {
        vpViewPager.setCurrentItem(tabs.indexOf(view), false);
        selectTopBarButton(view);
    }

    private void clickQuestion(View view) {
        vpViewPager.setCurrentItem(tabs.indexOf(view), false);
        selectTopBarButton(view);
    }

    private void clickCourse(View view) {
        vpViewPager.setCurrentItem(tabs.indexOf(view), false);
        selectTopBarButton(view);
    }

    private void clickBookStore(View view) {
        vpViewPager.setCurrentItem(tabs.indexOf(view), false);
        selectTopBarButton(view);
    }

    private void clickUserInfo(View view) {
        vpViewPager.setCurrentItem(tabs.indexOf(view), false);
        selectTopBarButton(view);
    }

    /**
     * Maps the button to a 1-based number for whitchBeSelected. For example, btCourse gives 3
     * while its pager index is 2. Any other view leaves the highlight unchanged.
     */
    private void selectTopBarButton(View view) {
        lastClickView = (KZImageTextButton) view;
        if (lastClickView == btHome) {
            whitchBeSelected(1);
        } else if (lastClickView == btQuestionBank) {
            whitchBeSelected(2);
        } else if (lastClickView == btCourse) {
            whitchBeSelected(3);
        } else if (lastClickView == btBookstore) {
            whitchBeSelected(4);
        } else if (lastClickView == btUserInfo) {
            whitchBeSelected(5);
        }
    }

    /**
     * Each of 1 to 5 turns exactly one button on and the other four off; any other value changes
     * nothing.
     */
    private void whitchBeSelected(int pos) {
        switch (pos) {
            case 1:
                btHome.setIs_selected(true);
                btQuestionBank.setIs_selected(false);
                btCourse.setIs_selected(false);
                btBookstore.setIs_selected(false);
                btUserInfo.setIs_selected(false);
                break;
            case 2:
                btHome.setIs_selected(false);
                btQuestionBank.setIs_selected(true);
                btCourse.setIs_selected(false);
                btBookstore.setIs_selected(false);
                btUserInfo.setIs_selected(false);
                break;
            case 3:
                btHome.setIs_selected(false);
                btQuestionBank.setIs_selected(false);
                btCourse.setIs_selected(true);
                btBookstore.setIs_selected(false);
                btUserInfo.setIs_selected(false);
                break;
            case 4:
                btHome.setIs_selected(false);
                btQuestionBank.setIs_selected(false);
                btCourse.setIs_selected(false);
                btBookstore.setIs_selected(true);
                btUserInfo.setIs_selected(false);
                break;
            case 5:
                btHome.setIs_selected(false);
                btQuestionBank.setIs_selected(false);
                btCourse.setIs_selected(false);
                btBookstore.setIs_selected(false);
                btUserInfo.setIs_selected(true);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        isForeground = true;
        // Case 4 is the user info page (views index 4). It is cast back to userInfoPage so its
        // data reloads each time the activity resumes while that tab is shown.
        switch (selectPosition) {
            case 4:
                ((userInfoPage) views.get(selectPosition)).getData();
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        isForeground = false;
    }

    @Override
    protected void onDestroy() {
        // The null check covers a destroy that happens before registerMessageReceiver has run.
        if (mMessageReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessageReceiver);
        }
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case PERMISSIONS_REQUEST:
                // Only grantResults[0] decides success. If it is absent or denied and any of the
                // permissions is permanently denied, the user is sent to settings with
                // RC_SETTINGS_SCREEN.
                if ((grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)) {

                } else {
                    if (EasyPermissionsEx.somePermissionPermanentlyDenied(this, needPermissions)) {
                        EasyPermissionsEx.goSettings2Permissions(this, goSettingsRationale, "去设置", RC_SETTINGS_SCREEN);
                    }
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returning from settings with RESULT_OK reloads the question bank page's data.
        if (resultCode == RESULT_OK && requestCode == RC_SETTINGS_SCREEN) {
            mQuestionBankPage.getData();
        }
    }
}
