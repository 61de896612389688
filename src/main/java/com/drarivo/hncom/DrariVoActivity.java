/*
 * Builds the home menu screen, attaches click handlers to its six tiles, and then at once opens
 * NewAppActivity on top of it. The plan, provider and ID tiles check Session.SESSION when tapped:
 * a logged-in user goes straight to the target screen, and anyone else is sent to LoginActivity.
 * That login intent carries the target class and a dock index of 1, 2 or 3, for the login screen
 * to read. The provider search tile first resets shared session search state and then branches on
 * login, while the contact and bill pay tiles always open their screens. getTrackState returns a
 * fixed tracking label for BaseActivity.
 */
package com.drarivo.hncom;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

/**
 * getTrackState overrides a hook declared in BaseActivity, so the superclass decides when the
 * label is read.
 */
public class DrariVoActivity extends BaseActivity {
    /**
     * Called when the activity is first created. This method creates OnClick
     * listeners for all the buttons.
     * 
     * @param savedInstanceState
     *            If the activity is being re-initialized after previously being
     *            shut down then this Bundle contains the data it most recently
     *            supplied in onSaveInstanceState(Bundle). <b>Note: Otherwise it
     *            is null.</b>
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Loading layout in
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The no-title request just above works only because it comes before this call; Android
        // throws if a window feature is requested after content has been set.
        setContentView(R.layout.main_menu);
        // Each cast must match the view type used in main_menu, or a ClassCastException is thrown
        // here. An id that is absent from that layout gives null, which then fails at
        // setOnClickListener.
        LinearLayout myPlan = (LinearLayout) findViewById(R.id.main_menu_my_plan), myProvider = (LinearLayout) findViewById(R.id.main_menu_my_provider), myID = (LinearLayout) findViewById(R.id.main_menu_my_id);
        RelativeLayout providerSearch = (RelativeLayout) findViewById(R.id.main_menu_provider_search);
        LinearLayout contact = (LinearLayout) findViewById(R.id.main_menu_contact);
        RelativeLayout billPay = (RelativeLayout) findViewById(R.id.main_menu_billpay);

        // Set the My plan click listener
        myPlan.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Login state is checked on each tap, not at creation, so a login or logout after
                // the menu opened still decides the route.
                if (Session.SESSION.isLoggedIn()) {
                    Intent intent = new Intent(DrariVoActivity.this,
                            MyPlanMenuActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(DrariVoActivity.this,
                            LoginActivity.class);
                    // The Class object is stored as a Serializable extra under TargetClass, and
                    // item 1 is the dock index sent with it.
                    intent.putExtra(IntentString.LOGIN_TARGET_CLASS,
                            MyPlanMenuActivity.class);
                    intent.putExtra(IntentString.DOCK_VIEW_SELECTED_ITEM, 1);
                    startActivity(intent);

                }
            }
        });

        // Set the My provider click listener
        myProvider.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (Session.SESSION.isLoggedIn()) {
                    Intent i = new Intent(DrariVoActivity.this,
                            MyProviderMenuActivity.class);
                    startActivity(i);
                } else {
                    Intent intent = new Intent(DrariVoActivity.this,
                            LoginActivity.class);
                    intent.putExtra(IntentString.LOGIN_TARGET_CLASS,
                            MyProviderMenuActivity.class);
                    intent.putExtra(IntentString.DOCK_VIEW_SELECTED_ITEM, 2);
                    startActivity(intent);

                }
            }
        });

        // Set the My ID click listener
        myID.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (Session.SESSION.isLoggedIn()) {
                    startActivity(new Intent(DrariVoActivity.this,
                            MyIDActivity.class));
                } else {
                    Intent intent = new Intent(DrariVoActivity.this,
                            LoginActivity.class);
                    intent.putExtra(IntentString.LOGIN_TARGET_CLASS,
                            MyIDActivity.class);
                    intent.putExtra(IntentString.DOCK_VIEW_SELECTED_ITEM, 3);
                    startActivity(intent);

                }
            }
        });

        // Set the Provider Search listener
        providerSearch.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // These three session values are cleared before either branch runs, so state left
                // by favorites or My Provider flows cannot carry into a fresh search.
                Session.SESSION.setForAddFavoriteSearch(false);
                Session.SESSION.setPolicyMemberInfo(null);
                Session.SESSION.setFromMyProvider(false);
                if (Session.SESSION.isLoggedIn()) {
                    Intent intent = new Intent(DrariVoActivity.this,
                            ProviderSearchActivity.class);

                    // Only the logged-in branch sets this static flag; the guest branch leaves
                    // whatever value it already holds.
                    ProviderCommon.isGuestSearch = false;
                    // The target class and dock index 4 are passed here even though this path
                    // skips the login screen.
                    intent.putExtra(IntentString.LOGIN_TARGET_CLASS,
                            ProviderSearchActivity.class);
                    intent.putExtra(IntentString.DOCK_VIEW_SELECTED_ITEM, 4);
                    startActivity(intent);
                } else {
                    Intent i = new Intent(DrariVoActivity.this,
                            ProviderSearchMenuActivity.class);
                    startActivity(i);
                }
            }
        });// Set the Contact Us listener
        contact.setOnClickListener(new View.OnClickListener() {
            // Contact and bill pay have no login check and open their screens for every user.
            public void onClick(View v) {
                Intent i = new Intent(DrariVoActivity.this,
                        ContactMenuActivity.class);
                startActivity(i);
            }
        });

        // Set the Bill Pay listener
        billPay.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent i = new Intent(DrariVoActivity.this,
                        BillPayActivity.class);
                startActivity(i);
            }
        });
        // Open the new app screen on top of the main menu
        Intent intent = new Intent(DrariVoActivity.this, NewAppActivity.class);
        // This runs at the end of every onCreate, including re-creation with a saved Bundle, so
        // NewAppActivity is pushed each time this activity is built.
        startActivity(intent);
    }

    @Override
    protected String getTrackState() {
        // A fixed pipe-separated string, the same on every call.
        return "mobile|home|pre|landing";
    }
}
