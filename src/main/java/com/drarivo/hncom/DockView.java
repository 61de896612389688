package com.drarivo.hncom;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Frame of a docked screen: a scrolling container for the screen's own layout above a bar of six
 * section items (1 My Plan, 2 My Provider, 3 My ID, 4 Provider Search, 5 Contact Us, 6 Bill Pay).
 * The item of the current section is marked selected; 0 marks none. Tapping another item opens
 * its section the way the home screen tiles do. The constructor leaves the window alone, so
 * screens may still call requestWindowFeature before setContentView.
 */
public class DockView extends LinearLayout {
    /** Bar item views, in item order 1 to 6. */
    private static final int[] ITEM_IDS = { R.id.dock_item_1, R.id.dock_item_2, R.id.dock_item_3,
            R.id.dock_item_4, R.id.dock_item_5, R.id.dock_item_6 };

    /**
     * Screen each item opens, indexed by item (index 0 is unused). Items 1 to 3 need a login, and
     * item 4 opens the search menu instead when nobody is logged in.
     */
    private static final Class<?>[] TARGETS = { null, MyPlanMenuActivity.class, MyProviderMenuActivity.class,
            MyIDActivity.class, ProviderSearchActivity.class, ContactMenuActivity.class, BillPayActivity.class };

    private final Activity activity;
    private final int selectedItem;
    private final LinearLayout scrollContainer;

    public DockView(Activity activity, int selectedItem) {
        super(activity);
        this.activity = activity;
        this.selectedItem = selectedItem;
        setOrientation(VERTICAL);
        inflate(activity, R.layout.dock_view, this);
        scrollContainer = (LinearLayout) findViewById(R.id.dock_container);

        // Item numbers are array index plus one, the same numbering as TARGETS and the
        // selectedItem screens pass.
        for (int i = 0; i < ITEM_IDS.length; i++) {
            // A new final local per pass, so each click listener keeps its own item number.
            final int item = i + 1;
            View itemView = findViewById(ITEM_IDS[i]);
            // A value outside 1 to 6, such as 0, leaves every item unselected.
            itemView.setSelected(item == selectedItem);
            itemView.setOnClickListener(new OnClickListener() {
                public void onClick(View v) {
                    open(item);
                }
            });
        }
    }

    /**
     * The vertical LinearLayout above the bar that screens inflate their layout into.
     */
    public LinearLayout getScrollContainer() {
        return scrollContainer;
    }

    /**
     * Opens the section of the given item with the same intents as DrariVoActivity's tiles; the
     * current section's item does nothing.
     */
    private void open(int item) {
        // Tapping the current section's item would otherwise stack a second copy of the screen
        // already showing.
        if (item == selectedItem) {
            return;
        }
        if (item == 4) {
            // Reset on every entry, as the tile does, so an earlier flow does not leak into the search.
            Session.SESSION.setForAddFavoriteSearch(false);
            Session.SESSION.setPolicyMemberInfo(null);
            Session.SESSION.setFromMyProvider(false);
        }
        Intent intent;
        // Items 5 and 6 open straight away, whether or not anyone is logged in.
        if (item > 4) {
            intent = new Intent(activity, TARGETS[item]);
        } else if (Session.SESSION.isLoggedIn()) {
            intent = new Intent(activity, TARGETS[item]);
            // A logged-in search gets the same target and item extras that the login path sends.
            if (item == 4) {
                ProviderCommon.isGuestSearch = false;
                intent.putExtra(IntentString.LOGIN_TARGET_CLASS, TARGETS[item]);
                intent.putExtra(IntentString.DOCK_VIEW_SELECTED_ITEM, item);
            }
        } else if (item == 4) {
            intent = new Intent(activity, ProviderSearchMenuActivity.class);
        } else {
            // Items 1 to 3 without a login go to login, which gets the section to open and its
            // item through the extras.
            intent = new Intent(activity, LoginActivity.class);
            intent.putExtra(IntentString.LOGIN_TARGET_CLASS, TARGETS[item]);
            intent.putExtra(IntentString.DOCK_VIEW_SELECTED_ITEM, item);
        }
        activity.startActivity(intent);
    }
}
