// Stand-in for FlycoTabLayout's CommonTabLayout: the library is not served for the support library
// on any registry here; only the members this app calls.
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayout.listener.CustomTabEntity;

import java.util.ArrayList;

/**
 * A row of equal-width tabs (icon above title). Tab i shows fragment i in the container; the
 * other fragments stay added but hidden.
 */
public class CommonTabLayout extends LinearLayout {
    private static final int SELECTED_COLOR = 0xFF2B7BE5;
    private static final int UNSELECTED_COLOR = Color.GRAY;

    private final ArrayList<CustomTabEntity> entities = new ArrayList<>();
    private final ArrayList<Fragment> fragments = new ArrayList<>();
    private FragmentManager fragmentManager;
    private int current = -1;

    public CommonTabLayout(Context context) {
        this(context, null);
    }

    public CommonTabLayout(Context context, AttributeSet attrs) {
        // Layout attributes from XML reach only LinearLayout here, unlike the library, which reads
        // its own tab attributes (indicator, text and icon styling) in this constructor.
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setTabData(ArrayList<CustomTabEntity> tabEntities, FragmentActivity activity,
                           int containerViewId, ArrayList<Fragment> fragmentList) {
        // An empty or null tab list is not rejected in this stub, unlike the library, which throws
        // IllegalStateException; here an empty list just leaves no tabs and nothing selected.
        entities.clear();
        entities.addAll(tabEntities);
        fragments.clear();
        fragments.addAll(fragmentList);
        fragmentManager = activity.getSupportFragmentManager();

        FragmentTransaction ft = fragmentManager.beginTransaction();
        for (int i = 0; i < fragments.size(); i++) {
            Fragment f = fragments.get(i);
            ft.add(containerViewId, f);
            if (i != 0) {
                ft.hide(f);
            }
        }
        ft.commit();

        removeAllViews();
        float density = getResources().getDisplayMetrics().density;
        for (int i = 0; i < entities.size(); i++) {
            TextView tab = new TextView(getContext());
            tab.setText(entities.get(i).getTabTitle());
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            tab.setCompoundDrawablePadding((int) (2 * density));
            tab.setPadding(0, (int) (4 * density), 0, (int) (4 * density));
            final int index = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    select(index);
                }
            });
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
        current = -1;
        select(0);
    }

    private void select(int index) {
        if (index < 0 || index >= getChildCount()) {
            return;
        }
        for (int i = 0; i < getChildCount(); i++) {
            TextView tab = (TextView) getChildAt(i);
            boolean on = i == index;
            CustomTabEntity e = entities.get(i);
            tab.setCompoundDrawablesWithIntrinsicBounds(0, on ? e.getTabSelectedIcon() : e.getTabUnselectedIcon(), 0, 0);
            tab.setTextColor(on ? SELECTED_COLOR : UNSELECTED_COLOR);
            tab.setSelected(on);
        }
        if (index != current && fragmentManager != null && index < fragments.size()) {
            FragmentTransaction ft = fragmentManager.beginTransaction();
            for (int i = 0; i < fragments.size(); i++) {
                if (i == index) {
                    ft.show(fragments.get(i));
                } else {
                    ft.hide(fragments.get(i));
                }
            }
            ft.commitAllowingStateLoss();
        }
        current = index;
    }
}
