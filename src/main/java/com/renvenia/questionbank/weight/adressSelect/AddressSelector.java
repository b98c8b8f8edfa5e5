package com.renvenia.questionbank.weight.adressSelect;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.renvenia.questionbank.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Region picker: a row of tabs (one per level, e.g. province, city, district) above the list of
 * the selected level. Picking an item writes its name on the current tab, reports it with the
 * tab's index and moves on to the next tab, whose list stays empty until setCities fills it.
 * Tapping an earlier tab selects it again and reports onTabSelected, so the owner can show that
 * level's list.
 */
public class AddressSelector extends LinearLayout {

    public interface OnTabSelectedListener {
        void onTabSelected(AddressSelector selector, Tab tab);

        void onTabReselected(AddressSelector selector, Tab tab);
    }

    public static class Tab {
        private final int index;
        private final TextView text;

        Tab(int index, TextView text) {
            this.index = index;
            this.text = text;
        }

        public int getIndex() {
            return index;
        }
    }

    private static final String UNCHOSEN = "请选择";

    private LinearLayout tabStrip;
    private final List<Tab> tabs = new ArrayList<>();
    private int selectedTab = 0;
    // A copy of the shown level, so the owner may clear or refill its own list afterwards.
    private final List<CityInterface> cities = new ArrayList<>();
    private ArrayAdapter<String> names;
    private OnItemClickListener onItemClickListener;
    private OnTabSelectedListener onTabSelectedListener;

    public AddressSelector(Context context) {
        super(context);
        init();
    }

    public AddressSelector(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setOrientation(VERTICAL);
        tabStrip = new LinearLayout(getContext());
        tabStrip.setOrientation(HORIZONTAL);
        addView(tabStrip, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        ListView list = new ListView(getContext());
        names = new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1);
        list.setAdapter(names);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                choose(cities.get(position));
            }
        });
        addView(list, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
    }

    public void setTabAmount(int amount) {
        tabStrip.removeAllViews();
        tabs.clear();
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < amount; i++) {
            TextView text = new TextView(getContext());
            text.setGravity(Gravity.CENTER);
            text.setPadding(padding, padding, padding, padding);
            final Tab tab = new Tab(i, text);
            text.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    tabClicked(tab);
                }
            });
            tabs.add(tab);
            tabStrip.addView(text, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
        resetTabsFrom(0);
        select(0);
    }

    public void setCities(ArrayList<? extends CityInterface> cities) {
        this.cities.clear();
        this.cities.addAll(cities);
        names.setNotifyOnChange(false);
        names.clear();
        for (CityInterface city : this.cities) {
            names.add(city.getCityName());
        }
        names.notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnTabSelectedListener(OnTabSelectedListener onTabSelectedListener) {
        this.onTabSelectedListener = onTabSelectedListener;
    }

    private void choose(CityInterface city) {
        int index = selectedTab;
        tabs.get(index).text.setText(city.getCityName());
        if (index + 1 < tabs.size()) {
            // Later levels depended on the old pick: they start over.
            resetTabsFrom(index + 1);
            select(index + 1);
            setCities(new ArrayList<CityInterface>());
        }
        if (onItemClickListener != null) {
            onItemClickListener.itemClick(this, city, index);
        }
    }

    private void tabClicked(Tab tab) {
        if (tab.index == selectedTab) {
            if (onTabSelectedListener != null) onTabSelectedListener.onTabReselected(this, tab);
            return;
        }
        select(tab.index);
        if (onTabSelectedListener != null) onTabSelectedListener.onTabSelected(this, tab);
    }

    /**
     * Tab from shows "请选择"; the tabs after it are hidden until reached.
     */
    private void resetTabsFrom(int from) {
        for (int i = from; i < tabs.size(); i++) {
            tabs.get(i).text.setText(UNCHOSEN);
            tabs.get(i).text.setVisibility(i == from ? VISIBLE : GONE);
        }
    }

    private void select(int index) {
        selectedTab = index;
        for (Tab tab : tabs) {
            tab.text.setTextColor(ContextCompat.getColor(getContext(),
                    tab.index == index ? R.color.colorPrimaryRed : R.color.home_text_color));
        }
    }
}
