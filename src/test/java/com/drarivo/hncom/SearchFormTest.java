package com.drarivo.hncom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.support.v7.view.menu.ActionMenuItemView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.TextView;

import com.drarivo.hncom.databinding.ProviderSearchBinding;
import com.drarivo.hncom.providersearch.model.LocationType;
import com.drarivo.hncom.providersearch.model.ProviderType;
import com.drarivo.hncom.providersearch.model.SearchCriteria;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import portal.PortalServer;

/**
 * Provider search form, plan picker and medical-group picker (issue 12): member or guest search,
 * the form and its criteria, the open-enrollment notice, picking a plan and a medical group, and
 * the search button's checks for empty fields. The phone's screen is tall enough to show each
 * picker's whole list.
 */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class SearchFormTest {
    private static final String JSMITH_ADDRESS = "1200 W 7th St Los Angeles, CA";
    private static final String SACRAMENTO_ADDRESS = "1000 I St Sacramento, CA";
    /**
     * Display-group headers are rows too: each header is followed by its plans.
     */
    private static final List<String> LA_PLANS = Arrays.asList("Employer Group Plans", "Gold HMO 20",
            "Select PPO", "Individual & Family Plans", "Silver HMO 40", "Value EPO");
    private static final List<String> LA_GROUPS = Arrays.asList("Angeles Medical Group",
            "Echo Park Physicians IPA", "Westlake Medical Associates");

    /**
     * Guest first, then member through login (the static guest flag is set on each tap): the
     * member's form is filled from the portal's user details and searches from My Address. A
     * logged-in member's tile opens the form directly.
     */
    @Test
    public void memberOrGuestSearch() {
        App app = App.home();
        app.click(R.id.main_menu_provider_search);
        app.top(ProviderSearchMenuActivity.class);
        app.click(R.id.provider_search_menu_guest_search).agreeToEnrollmentNotice();
        // A guest's form hides the activity bar and starts without a plan.
        assertEquals(View.GONE, form(app).activityBar.getVisibility());
        assertEquals("Select a Plan", text(form(app).planType));

        app.back();
        app.click(R.id.provider_search_member_search);
        // Member search goes through sign-in first; the notice comes after.
        ProviderSearchBinding form = form(app.signIn("jsmith", "Health123").agreeToEnrollmentNotice());
        assertTrue(form.activityBar.isShown());
        assertTrue(form.myAddress.isShown());
        assertFalse(form.currentLocation.isShown());
        assertEquals(JSMITH_ADDRESS, text(form.myAddress));
        assertEquals("90017", text(form.zipCode));
        assertEquals("Gold HMO 20", text(form.planType));
        assertTrue(form.medicalGroups.isShown());
        assertEquals("Angeles Medical Group", text(form.medicalGroups));

        app.back();
        app.back();
        app.top(DrariVoActivity.class);
        // With the member still logged in, the tile must start exactly one activity: the form,
        // with no menu or login in between.
        int started = app.started.size();
        app.click(R.id.main_menu_provider_search);
        app.top(ProviderSearchActivity.class);
        assertEquals(started + 1, app.started.size());
        assertTrue(form(app).activityBar.isShown());
    }

    /**
     * Tabs, provider types, keyword and PCP only change the criteria, which the application keeps
     * and gives back when the form opens again; the plan field needs the chosen location filled.
     */
    @Test
    public void formChoicesChangeTheKeptCriteria() {
        App.deviceAt(34.0522, -118.2437);
        App app = guestForm();
        ProviderSearchBinding form = form(app);
        // The current-location field shows the device position as "lat,lng".
        assertEquals("34.0522,-118.2437", text(form.currentLocation));
        assertTrue(form.planType.isEnabled());

        app.click(form.tagMyAddress);
        assertTrue(form.myAddress.isShown());
        assertFalse(form.currentLocation.isShown());
        // The plan field stays disabled while the chosen location tab is empty, and enables once
        // the zip is typed.
        assertFalse(form.planType.isEnabled());
        app.click(form.tagZipCode);
        assertTrue(form.zipCode.isShown());
        assertFalse(form.planType.isEnabled());
        app.type(form.zipCode, "90026");
        assertTrue(form.planType.isEnabled());

        assertTrue(form.checkBox.isShown());
        app.click(form.checkBox);
        app.type(form.keywordEdit, "family medicine");
        app.click(form.urgentcareButton);
        // The PCP checkbox hides for non-doctor types. The kept criteria below still hold isPcp,
        // so hiding does not clear it.
        assertFalse(form.checkBox.isShown());
        app.click(form.hospitalButton);
        assertFalse(form.checkBox.isShown());

        app.back();
        SearchCriteria kept = ((HNApplication) RuntimeEnvironment.getApplication()).getSearchCriteria();
        assertEquals(LocationType.ZIPCODE, kept.locationType());
        assertEquals("90026", kept.zipCode());
        assertEquals(ProviderType.HOSPITAL, kept.providerType());
        assertEquals("family medicine", kept.keyword());
        assertTrue(kept.isPcp());

        app.click(R.id.provider_search_menu_guest_search);
        form = form(app);
        assertTrue(form.zipCode.isShown());
        assertEquals("90026", text(form.zipCode));
        assertEquals("family medicine", text(form.keywordEdit));
        assertFalse(form.checkBox.isShown());
        app.click(form.doctorButton);
        // Switching back to doctors shows the checkbox again, still checked.
        assertTrue(form.checkBox.isChecked());
    }

    /**
     * From September to December the notice shows each time the form opens until it is agreed to
     * (closing it another way doesn't count); in other months it never shows.
     */
    @Test
    public void openEnrollmentNoticeShowsUntilAgreed() {
        // Calendar.MONTH counts from zero, and SEPTEMBER is its constant, so the season is
        // September to December. Outside it, the test only checks that the notice never shows.
        boolean season = Calendar.getInstance().get(Calendar.MONTH) >= Calendar.SEPTEMBER;
        App app = App.home();
        app.click(R.id.main_menu_provider_search);
        app.click(R.id.provider_search_menu_guest_search);
        assertEquals(season, noticeShowing(app));
        if (season) {
            // Closing with back does not agree, so the notice must show again on the next open.
            App.dialog().onBackPressed();
            app.settle();
        }
        app.back();
        app.click(R.id.provider_search_menu_guest_search);
        assertEquals(season, noticeShowing(app));
        if (season) {
            app.dialogButton(DialogInterface.BUTTON_POSITIVE);
        }
        app.back();
        app.click(R.id.provider_search_menu_guest_search);
        // Once agreed, the notice stays away on later opens.
        assertFalse(noticeShowing(app));
    }

    /**
     * The plans serving the device's location, grouped by display group; the search box filters;
     * Done needs a chosen plan and brings it to the form, which asks for a medical group only for a
     * medical-group plan.
     */
    @Test
    public void pickAPlanForTheDeviceLocation() {
        App.deviceAt(34.0522, -118.2437);
        App app = guestForm();
        app.click(form(app).planType);
        app.top(PlanListActivity.class);
        assertEquals(LA_PLANS, rows(app));
        View done = actionItem(app, "Done");
        // Done is disabled without a chosen plan. Clicking it must leave the picker open.
        assertFalse(done.isEnabled());
        app.click(done);
        app.top(PlanListActivity.class);

        search(app, "silver");
        // A header stays with its matching plan.
        assertEquals(Arrays.asList("Individual & Family Plans", "Silver HMO 40"), rows(app));
        search(app, "dental");
        assertEquals(Arrays.asList(), rows(app));
        // Clearing the search restores the full list before a plan is tapped.
        search(app, "");
        app.tap("Gold HMO 20");
        assertTrue(done.isEnabled());
        app.click(done);
        ProviderSearchBinding form = form(app);
        assertEquals("Gold HMO 20", text(form.planType));
        assertTrue(form.medicalGroups.isShown());
        assertEquals("Select a Medical Group", text(form.medicalGroups));

        pickPlan(app, "Select PPO");
        assertEquals("Select PPO", text(form.planType));
        // After switching to Select PPO, the medical group field hides.
        assertFalse(form.medicalGroups.isShown());
    }

    /** The plans depend on the place: Sacramento's zip 95814 has others than a Los Angeles address. */
    @Test
    public void plansDependOnThePlace() {
        App app = guestForm();
        ProviderSearchBinding form = form(app);
        app.click(form.tagZipCode);
        app.type(form.zipCode, "95814");
        app.click(form.planType);
        assertEquals(Arrays.asList("Employer Group Plans", "Select PPO", "Medicare Plans", "Medicare Advantage HMO"),
                rows(app));
        app.back();

        form = form(app);
        app.click(form.tagMyAddress);
        // A typed address, not the device position, decides the plans here.
        app.type(form.myAddress, JSMITH_ADDRESS);
        app.click(form.planType);
        assertEquals(LA_PLANS, rows(app));
    }

    /**
     * A member's medical groups near their address (through the device's geocoder) for their plan;
     * the search box filters; Done brings the chosen group to the form. The plan has none near an
     * address in Sacramento.
     */
    @Test
    public void pickAMedicalGroupNearTheMemberAddress() {
        App app = App.memberSearchForm();
        app.click(form(app).medicalGroups);
        app.top(GroupListActivity.class);
        assertEquals(LA_GROUPS, rows(app));
        search(app, "echo");
        assertEquals(Arrays.asList("Echo Park Physicians IPA"), rows(app));
        app.tap("Echo Park Physicians IPA");
        app.click(actionItem(app, "Done"));
        assertEquals("Echo Park Physicians IPA", text(form(app).medicalGroups));

        // With no groups near Sacramento the picker still opens, but empty.
        app.type(form(app).myAddress, SACRAMENTO_ADDRESS);
        app.click(form(app).medicalGroups);
        assertEquals(Arrays.asList(), rows(app));
    }

    /** Groups near the device's location or in a zip differ; leaving the picker keeps the form. */
    @Test
    public void medicalGroupsDependOnThePlace() {
        App.deviceAt(34.0522, -118.2437);
        App app = guestForm();
        pickPlan(app, "Gold HMO 20");
        app.click(form(app).medicalGroups);
        app.top(GroupListActivity.class);
        assertEquals(LA_GROUPS, rows(app));
        assertFalse(actionItem(app, "Done").isEnabled());
        app.back();
        ProviderSearchBinding form = form(app);
        assertEquals("Select a Medical Group", text(form.medicalGroups));

        app.click(form.tagZipCode);
        app.type(form.zipCode, "90026");
        app.click(form.medicalGroups);
        // Zip 90026 yields two of the three groups found near the device position.
        assertEquals(Arrays.asList("Angeles Medical Group", "Echo Park Physicians IPA"), rows(app));
    }

    /**
     * While the portal answers with an error status, the plan lookup says it could not load and
     * neither picker opens; the form keeps its plan and group.
     */
    @Test
    public void pickersStayShutWhenThePortalAnswersAnError() {
        App app = App.memberSearchForm();
        // A static flag on the portal. It is reset in finally so later tests get normal answers.
        PortalServer.maintenance = true;
        try {
            app.click(form(app).planType);
            assertTrue(app.texts().toString(), app.shows(app.top().getString(R.string.load_error)));
            app.dialogButton(DialogInterface.BUTTON_POSITIVE);
            // form(app) below checks that the form is on top, so neither picker may have opened.
            app.click(form(app).medicalGroups);
        } finally {
            PortalServer.maintenance = false;
        }
        assertEquals("Gold HMO 20", text(form(app).planType));
        assertEquals("Angeles Medical Group", text(form(app).medicalGroups));
    }

    /** The search button names the first empty field, each with its own message. */
    @Test
    public void searchChecksEachEmptyField() {
        App app = guestForm();
        ProviderSearchBinding form = form(app);
        // No device location is set here, so the current-location tab starts empty. Each step
        // fills or switches just enough to move the check on to the next message.
        assertSearchSays(app, R.string.provider_search_invalidate_message_7);
        app.click(form.tagMyAddress);
        assertSearchSays(app, R.string.provider_search_invalidate_message_5);
        app.click(form.tagZipCode);
        assertSearchSays(app, R.string.provider_search_invalidate_message_6);
        app.type(form.zipCode, "90017");
        assertSearchSays(app, R.string.provider_search_invalidate_message_3);
        pickPlan(app, "Silver HMO 40");
        assertSearchSays(app, R.string.provider_search_invalidate_message_8);
    }

    private static void assertSearchSays(App app, int message) {
        app.click(form(app).providerSearchSearchButton);
        assertTrue(app.texts().toString(), app.shows(app.top().getString(message)));
        app.dialogButton(DialogInterface.BUTTON_POSITIVE);
    }

    /** The main menu's tile, then guest search, with the open-enrollment notice agreed to. */
    private static App guestForm() {
        App app = App.home();
        app.click(R.id.main_menu_provider_search);
        return app.click(R.id.provider_search_menu_guest_search).agreeToEnrollmentNotice();
    }

    private static boolean noticeShowing(App app) {
        app.top(ProviderSearchActivity.class);
        return app.showsEnrollmentNotice();
    }

    /** The form's views, through the binding the screen inflated. */
    private static ProviderSearchBinding form(App app) {
        // The form is the dock container's first child. Its binding reads the live views, so one
        // binding keeps working while the screen stays open.
        ViewGroup container = app.top(ProviderSearchActivity.class).findViewById(R.id.dock_container);
        return DataBindingUtil.getBinding(container.getChildAt(0));
    }

    /** Taps the plan field, then the plan's row, then Done. */
    private static void pickPlan(App app, String plan) {
        app.click(form(app).planType);
        app.top(PlanListActivity.class);
        app.tap(plan);
        app.click(actionItem(app, "Done"));
        app.top(ProviderSearchActivity.class);
    }

    /** The picker's action-bar item with the given title, as the user sees it. */
    private static View actionItem(App app, String title) {
        ArrayList<View> found = new ArrayList<>();
        app.top().getWindow().getDecorView().findViewsWithText(found, title, View.FIND_VIEWS_WITH_TEXT);
        for (View view : found) {
            // The title can also match other views, so only a shown action-bar item counts.
            if (view instanceof ActionMenuItemView && view.isShown()) {
                return view;
            }
        }
        throw new AssertionError("no action item " + title);
    }

    /** Taps Search in the action bar and types into the search box. */
    private static void search(App app, String text) {
        ListSearchActivity picker = (ListSearchActivity) app.top();
        // The action items only exist once the options menu has been created.
        assertNotNull("no options menu", picker.menu);
        EditText box = (EditText) picker.findViewById(R.id.search_src_text);
        // The box exists only after the Search action expands it. Later calls reuse the open box.
        if (box == null || !box.isShown()) {
            app.click(actionItem(app, "Search"));
            box = (EditText) picker.findViewById(R.id.search_src_text);
        }
        app.type(box, text);
    }

    /** The texts the picker's list shows. */
    private static List<String> rows(App app) {
        List<String> texts = new ArrayList<>();
        App.collect(list(app), texts);
        return texts;
    }

    private static AbsListView list(App app) {
        // The two pickers keep their lists under different ids.
        return app.top().findViewById(app.top() instanceof PlanListActivity ? R.id.plan_list_view : R.id.group_list_view);
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }
}
