/*
 * Base activity that lets other code attach callbacks to its lifecycle and input events, and keeps
 * a shared, newest-first list of live instances. Callbacks are abstract listener classes
 * registered under a string name, one map per kind, and each overridden framework method walks its
 * map and calls them. onCreate runs in a fixed order: navigation-bar workaround, status-bar height
 * lookup, list update, before-create listeners, layout inflation from getContentLayoutRes, top
 * padding of the layout root, then afterInitContentLayout. Before-create listeners fire only if
 * registered before this onCreate runs, and the static list is updated on create, resume, destroy
 * and clearOtherActivities.
 */
package com.renvenia.questionbank.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.renvenia.questionbank.core.DSListener;
import com.renvenia.questionbank.utils.AndroidWorkaround;
import com.renvenia.questionbank.utils.DisplayCutoutDemo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;

public abstract class BaseActivity extends AppCompatActivity {
    /**
     * One map per listener kind, keyed by the registration name; registering a second listener of
     * the same kind under the same name replaces the first. These are plain HashMaps, so the order
     * in which listeners of one kind are called is not defined.
     */
    private HashMap<String, OnFinishListener> stringOnFinishListenerMap = new HashMap<>();
    private HashMap<String, OnResumeListener> stringOnResumeListenerHashMap = new HashMap<>();
    private HashMap<String, BeforeCreateListener> stringBeforeCreateListenerHashMap = new HashMap<>();
    private HashMap<String, OnPauseListener> stringOnPauseListenerHashMap = new HashMap<>();
    private HashMap<String, OnNewIntentListener> stringOnNewIntentListenerHashMap = new HashMap<>();
    private HashMap<String, OnAddContentViewListener> stringOnAddContentViewListenerHashMap = new HashMap<>();
    private HashMap<String, OnActivityResultListener> stringOnActivityResultListenerHashMap = new HashMap<>();
    private HashMap<String, OnStartListener> stringOnStartListenerHashMap = new HashMap<>();
    private HashMap<String, OnRequestPermissionsResultListener> stringOnRequestPermissionsResultListenerHashMap = new HashMap<>();
    private HashMap<String, OnAttachedToWindowListener> stringOnAttachedToWindowListenerHashMap = new HashMap<>();
    /**
     * LinkedHashMap keeps registration order, which matters here because key dispatch stops at the
     * first listener that consumes the event.
     */
    private HashMap<String, OnKeyDownListener> stringOnKeyDownListenerHashMap = new LinkedHashMap();
    /**
     * Static list shared by every instance; index 0 holds the most recently created or resumed
     * activity, and entries are removed in onDestroy.
     */
    private static ArrayList<BaseActivity> rhcActivities = new ArrayList<>();

    public BaseActivity() {
    }

    /**
     * Layout set in onCreate; return 0 or less to skip setContentView.
     */
    protected abstract
    @LayoutRes
    int getContentLayoutRes();

    /**
     * Called at the end of onCreate, after the layout is set and padded, so views can be looked up
     * here.
     */
    public abstract void afterInitContentLayout();

    public BaseActivity getActivity() {
        return this;
    }

    /**
     * Offers the key to each OnKeyDownListener in registration order; the first one returning true
     * consumes it, and this returns true without calling super. If none does, the default handling
     * runs. Unlike the other dispatchers this walks the live values, not a snapshot of keys.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        Iterator iterator = this.stringOnKeyDownListenerHashMap.values().iterator();

        OnKeyDownListener listener;
        do {
            if(!iterator.hasNext()) {
                return super.onKeyDown(keyCode, event);
            }

            listener = (OnKeyDownListener) iterator.next();
        } while(!listener.onKeyDown(this, keyCode, event));

        return true;
    }

    /**
     * Super runs first, then each attached-to-window listener. The key set is copied before the
     * loop so a listener may register or unregister during dispatch without disturbing the
     * iteration; the other dispatchers below use the same pattern.
     */
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        Iterator iterator = (new ArrayList(this.stringOnAttachedToWindowListenerHashMap.keySet())).iterator();

        while(iterator.hasNext()) {
            String key = (String) iterator.next();
            ((OnAttachedToWindowListener) this.stringOnAttachedToWindowListenerHashMap.get(key)).onAttachedToWindow(this);
        }

    }

    /**
     * Keys the listener by activityClazz.toString(), e.g. "class com.example.Foo", so the matching
     * unRegistListener overload must be given the same class.
     */
    public final <T extends BaseActivity.ActivityListener> void registListener(Class activityClazz, T listener) {
        this.registListener(activityClazz.toString(), listener);
    }

    /**
     * Routes the listener to the map of the first listener kind it extends. Each kind is an
     * abstract class and Java allows one superclass, so a listener lands in at most one map; an
     * ActivityListener that extends none of them is silently dropped.
     */
    public final <T extends BaseActivity.ActivityListener> void registListener(String name, T listener) {
        if(listener instanceof OnFinishListener) {
            this.stringOnFinishListenerMap.put(name, (OnFinishListener) listener);
        } else if(listener instanceof BaseActivity.OnResumeListener) {
            this.stringOnResumeListenerHashMap.put(name, (OnResumeListener) listener);
        } else if(listener instanceof BaseActivity.BeforeCreateListener) {
            this.stringBeforeCreateListenerHashMap.put(name, (BeforeCreateListener) listener);
        } else if(listener instanceof BaseActivity.OnActivityResultListener) {
            this.stringOnActivityResultListenerHashMap.put(name, (OnActivityResultListener) listener);
        } else if(listener instanceof BaseActivity.OnNewIntentListener) {
            this.stringOnNewIntentListenerHashMap.put(name, (OnNewIntentListener) listener);
        } else if(listener instanceof BaseActivity.OnPauseListener) {
            this.stringOnPauseListenerHashMap.put(name, (OnPauseListener) listener);
        } else if(listener instanceof BaseActivity.OnAddContentViewListener) {
            this.stringOnAddContentViewListenerHashMap.put(name, (OnAddContentViewListener) listener);
        } else if(listener instanceof BaseActivity.OnStartListener) {
            this.stringOnStartListenerHashMap.put(name, (OnStartListener) listener);
        } else if(listener instanceof BaseActivity.OnRequestPermissionsResultListener) {
            this.stringOnRequestPermissionsResultListenerHashMap.put(name, (OnRequestPermissionsResultListener) listener);
        } else if(listener instanceof BaseActivity.OnAttachedToWindowListener) {
            this.stringOnAttachedToWindowListenerHashMap.put(name, (OnAttachedToWindowListener) listener);
        } else if(listener instanceof BaseActivity.OnKeyDownListener) {
            this.stringOnKeyDownListenerHashMap.put(name, (OnKeyDownListener) listener);
        }
    }

    /**
     * Class-keyed counterpart of registListener(Class, T); both use activityClazz.toString() as
     * the name.
     */
    public final <T extends BaseActivity.ActivityListener> void unRegistListener(Class activityClazz, Class<T> listenerClazz) {
        this.unRegistListener(activityClazz.toString(), listenerClazz);
    }

    /**
     * Chooses the map by exact class equality, so the caller must pass the listener kind itself,
     * e.g. OnPauseListener.class, not the concrete subclass; any other class removes nothing.
     * Removing a name that is not registered is a no-op.
     */
    public final <T extends BaseActivity.ActivityListener> void unRegistListener(String name, Class<T> clazz) {
        if(clazz == OnFinishListener.class) {
            if(this.stringOnFinishListenerMap.containsKey(name)) {
                this.stringOnFinishListenerMap.remove(name);
            }
        } else if(clazz == OnResumeListener.class) {
            if(this.stringOnResumeListenerHashMap.containsKey(name)) {
                this.stringOnResumeListenerHashMap.remove(name);
            }
        } else if(clazz == BeforeCreateListener.class) {
            if(this.stringBeforeCreateListenerHashMap.containsKey(name)) {
                this.stringBeforeCreateListenerHashMap.remove(name);
            }
        } else if(clazz == OnActivityResultListener.class) {
            if(this.stringOnActivityResultListenerHashMap.containsKey(name)) {
                this.stringOnActivityResultListenerHashMap.remove(name);
            }
        } else if(clazz == OnNewIntentListener.class) {
            if(this.stringOnNewIntentListenerHashMap.containsKey(name)) {
                this.stringOnNewIntentListenerHashMap.remove(name);
            }
        } else if(clazz == OnPauseListener.class) {
            if(this.stringOnPauseListenerHashMap.containsKey(name)) {
                this.stringOnPauseListenerHashMap.remove(name);
            }
        } else if(clazz == OnAddContentViewListener.class) {
            if(this.stringOnAddContentViewListenerHashMap.containsKey(name)) {
                this.stringOnAddContentViewListenerHashMap.remove(name);
            }
        } else if(clazz == OnStartListener.class) {
            if(this.stringOnStartListenerHashMap.containsKey(name)) {
                this.stringOnStartListenerHashMap.remove(name);
            }
        } else if(clazz == OnRequestPermissionsResultListener.class) {
            if(this.stringOnRequestPermissionsResultListenerHashMap.containsKey(name)) {
                this.stringOnRequestPermissionsResultListenerHashMap.remove(name);
            }
        } else if(clazz == OnAttachedToWindowListener.class) {
            if(this.stringOnAttachedToWindowListenerHashMap.containsKey(name)) {
                this.stringOnAttachedToWindowListenerHashMap.remove(name);
            }
        } else if(clazz == OnKeyDownListener.class && this.stringOnKeyDownListenerHashMap.containsKey(name)) {
            this.stringOnKeyDownListenerHashMap.remove(name);
        }

    }

    /**
     * Finishes every other tracked instance and puts this one at index 0. The list is copied
     * before finishing because each finished activity later removes itself in onDestroy. finish()
     * is the overridden one, so each finished activity's finish listeners run.
     */
    public void clearOtherActivities() {
        if(rhcActivities.contains(this)) {
            rhcActivities.remove(this);
        }

        Iterator iterator = (new ArrayList(rhcActivities)).iterator();

        while(iterator.hasNext()) {
            BaseActivity activity = (BaseActivity) iterator.next();
            activity.finish();
        }

        rhcActivities.add(0, this);
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applied only when a navigation bar is present; the helper receives the
        // android.R.id.content container.
        if(AndroidWorkaround.checkDeviceHasNavigationBar(this)) {
            AndroidWorkaround.assistActivity(this.findViewById(android.R.id.content));
        }

        DisplayCutoutDemo displayCutoutDemo = new DisplayCutoutDemo(this);
        // Height read now but applied only at the padding step below, once the layout is in place.
        int statusBarHeight = displayCutoutDemo.getStatusBarHeight(this);
        if(rhcActivities.contains(rhcActivities)) {
            rhcActivities.remove(this);
        }

        // Inserted at the front so index 0 is the newest instance.
        rhcActivities.add(0, this);
        // Before-create listeners run after super.onCreate but before the layout exists, so they
        // cannot look up content views yet.
        Iterator iterator = (new ArrayList(this.stringBeforeCreateListenerHashMap.keySet())).iterator();

        while(iterator.hasNext()) {
            String key = (String) iterator.next();
            ((BeforeCreateListener) this.stringBeforeCreateListenerHashMap.get(key)).onCreate(this, savedInstanceState);
        }

        // Any value of 0 or less leaves the content view unset here.
        if(this.getContentLayoutRes() > 0) {
            this.setContentView(this.getContentLayoutRes());
        }

        // Pushes the layout root down by the status-bar height. The content container must already
        // hold a child here, otherwise getContentView returns null and this call throws.
        getContentView(this).setPadding(0, statusBarHeight, 0, 0);
        this.afterInitContentLayout();
    }

    /**
     * Returns the root of the layout passed to setContentView, i.e. the first child of
     * android.R.id.content, or null when nothing has been set.
     */
    public static View getContentView(Activity activity) {
        ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        return content.getChildAt(0);
    }

    /**
     * Pause listeners run before super.onPause, the reverse of onStart and onResume, where super
     * runs first.
     */
    protected void onPause() {
        Iterator iterator = (new ArrayList(this.stringOnPauseListenerHashMap.keySet())).iterator();

        while(iterator.hasNext()) {
            String key = (String) iterator.next();
            ((BaseActivity.OnPauseListener) this.stringOnPauseListenerHashMap.get(key)).onPause(this);
        }

        super.onPause();
    }

    /**
     * Finish listeners run before super.finish, and they also fire when clearOtherActivities
     * finishes this instance.
     */
    public void finish() {
        Iterator iterator = (new ArrayList(this.stringOnFinishListenerMap.keySet())).iterator();

        while(iterator.hasNext()) {
            String key = (String) iterator.next();
            ((BaseActivity.OnFinishListener) this.stringOnFinishListenerMap.get(key)).finish(this);
        }

        super.finish();
    }

    /**
     * Replaces whatever fragment sits in the given container and records the change on the back
     * stack, so Back restores the previous fragment. commitAllowingStateLoss lets the commit
     * happen even after state has been saved, at the cost of the change being lost if the activity
     * is recreated.
     */
    public void goToFragment(Fragment fragment, @IdRes int view) {
        FragmentManager fm = this.getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.addToBackStack((String) null);
        ft.replace(view, fragment);
        ft.commitAllowingStateLoss();
    }

    /**
     * Same replacement without a back-stack entry, so Back does not return to the replaced
     * fragment.
     */
    public void goToFragmentWithoutSave(Fragment fragment, @IdRes int view) {
        FragmentManager fm = this.getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.replace(view, fragment);
        ft.commitAllowingStateLoss();
    }

    /**
     * "input_method" is the input method service name; the keyboard is hidden for the window that
     * holds editText, with no flags.
     */
    public void closeInput(EditText editText) {
        InputMethodManager imm = (InputMethodManager) this.getSystemService("input_method");
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    /**
     * Super runs first, then each new-intent listener receives the incoming intent.
     */
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Iterator iterator = (new ArrayList(this.stringOnNewIntentListenerHashMap.keySet())).iterator();

        while(iterator.hasNext()) {
            String key = (String) iterator.next();
            ((BaseActivity.OnNewIntentListener) this.stringOnNewIntentListenerHashMap.get(key)).onNewIntent(this, intent);
        }

    }

    /**
     * Drops this instance from the shared list so the static list does not keep a destroyed
     * activity.
     */
    protected void onDestroy() {
        rhcActivities.remove(this);
        super.onDestroy();
    }

    /**
     * Every registered result listener sees every result; filtering by requestCode is up to each
     * listener.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Iterator iterator = (new ArrayList(this.stringOnActivityResultListenerHashMap.keySet())).iterator();

        while(iterator.hasNext()) {
            String key = (String) iterator.next();
            ((BaseActivity.OnActivityResultListener) this.stringOnActivityResultListenerHashMap.get(key)).onActivityResult(this, requestCode, resultCode, data);
        }

    }

    /**
     * Listeners are told only after super has already added the view.
     */
    @Override
    public void addContentView(View view, ViewGroup.LayoutParams params) {
        super.addContentView(view, params);
        Iterator iterator = (new ArrayList(this.stringOnAddContentViewListenerHashMap.keySet())).iterator();

        while(iterator.hasNext()) {
            String key = (String) iterator.next();
            ((BaseActivity.OnAddContentViewListener) this.stringOnAddContentViewListenerHashMap.get(key)).addContentView(this, view, params);
        }

    }

    /**
     * All permission listeners receive the same arrays; matching the requestCode is left to each
     * listener.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Iterator iterator = (new ArrayList(this.stringOnRequestPermissionsResultListenerHashMap.keySet())).iterator();

        while(iterator.hasNext()) {
            String key = (String) iterator.next();
            ((BaseActivity.OnRequestPermissionsResultListener) this.stringOnRequestPermissionsResultListenerHashMap.get(key)).onRequestPermissionsResultListener(this, requestCode, permissions, grantResults);
        }

    }

    protected void onStart() {
        super.onStart();
        Iterator iterator = (new ArrayList(this.stringOnStartListenerHashMap.keySet())).iterator();

        while(iterator.hasNext()) {
            String key = (String) iterator.next();
            ((BaseActivity.OnStartListener) this.stringOnStartListenerHashMap.get(key)).onStart(this);
        }

    }

    /**
     * Resume listeners run first, then this instance moves to index 0 of the shared list, so the
     * list stays ordered by most recent create or resume.
     */
    protected void onResume() {
        super.onResume();
        Iterator iterator = (new ArrayList(this.stringOnResumeListenerHashMap.keySet())).iterator();

        while(iterator.hasNext()) {
            String key = (String) iterator.next();
            ((BaseActivity.OnResumeListener) this.stringOnResumeListenerHashMap.get(key)).onResume(this);
        }

        if(rhcActivities.contains(this)) {
            rhcActivities.remove(this);
        }

        rhcActivities.add(0, this);
    }

    /**
     * Listener kinds are abstract classes rather than interfaces, so a single listener object can
     * belong to only one kind.
     */
    public abstract static class OnActivityResultListener implements BaseActivity.ActivityListener {
        public OnActivityResultListener() {
        }

        public abstract void onActivityResult(BaseActivity activity, int requestCode, int resultCode, Intent data);
    }

    public abstract static class OnAttachedToWindowListener implements BaseActivity.ActivityListener {
        public OnAttachedToWindowListener() {
        }

        public abstract void onAttachedToWindow(BaseActivity activity);
    }

    public abstract static class OnAddContentViewListener implements BaseActivity.ActivityListener {
        public OnAddContentViewListener() {
        }

        public abstract void addContentView(BaseActivity activity, View view, ViewGroup.LayoutParams params);
    }

    public abstract static class OnNewIntentListener implements BaseActivity.ActivityListener {
        public OnNewIntentListener() {
        }

        public abstract void onNewIntent(BaseActivity activity, Intent intent);
    }

    public abstract static class OnPauseListener implements BaseActivity.ActivityListener {
        public OnPauseListener() {
        }

        public abstract void onPause(BaseActivity activity);
    }

    public abstract static class OnRequestPermissionsResultListener implements BaseActivity.ActivityListener {
        public OnRequestPermissionsResultListener() {
        }

        public abstract void onRequestPermissionsResultListener(BaseActivity activity, int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults);
    }

    public abstract static class OnStartListener implements BaseActivity.ActivityListener {
        public OnStartListener() {
        }

        public abstract void onStart(BaseActivity activity);
    }

    public abstract static class BeforeCreateListener implements BaseActivity.ActivityListener {
        public BeforeCreateListener() {
        }

        public abstract void onCreate(BaseActivity activity, @Nullable Bundle savedInstanceState);
    }

    /**
     * Return true to consume the key and skip later listeners and the default handling.
     */
    public abstract static class OnKeyDownListener implements BaseActivity.ActivityListener {
        public OnKeyDownListener() {
        }

        public abstract boolean onKeyDown(BaseActivity activity, int keyCode, KeyEvent event);
    }

    public abstract static class OnResumeListener implements BaseActivity.ActivityListener {
        public OnResumeListener() {
        }

        public abstract void onResume(BaseActivity activity);
    }

    public abstract static class OnFinishListener implements BaseActivity.ActivityListener {
        public OnFinishListener() {
        }

        public abstract void finish(BaseActivity activity);
    }

    /**
     * Marker type accepted by registListener; it adds no methods of its own.
     */
    public interface ActivityListener extends DSListener {
    }
}
