/*
 * Robolectric tests that start each scenario at the app's home screen, log in through the My Plan
 * tile and check the summary, plan details, copay, additional members and schedule-of-benefits
 * screens by their shown texts and views. Each test logs in anew through myPlan, and the test
 * users differ in data: jsmith has a family and copays on two networks, rlee has one member and no
 * copays, and mgarcia has a copay without a network type. The portal-down test stops the local
 * PortalServer from inside a replaced AsyncTask executor, and its finally block starts the server
 * again for later tests.
 */
package com.drarivo.hncom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.AsyncTask;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicBoolean;

import portal.PortalServer;

/**
 * My Plan (issue 9): the summary, plan details, copay information, additional members and the
 * schedule of benefits, each reached from the main menu through the login.
 */
@RunWith(AppTestRunner.class)
public class MyPlanTest {
    /**
     * The address the document screen's WebView must load, and also the address whose cookie is
     * read back to prove the session reached the document request.
     */
    private static final String SOB_URL = "https://www.member-portal.example/portal/member/protected/sob/R1000001.html";

    @Test
    public void summaryShowsTheMemberAndTheMembersRowOnlyForAFamily() {
        // jsmith's plan has several members, so the row appears; rlee's has only the subscriber,
        // so it is hidden while the plan details row still shows.
        App app = myPlan("jsmith", "Health123");
        assertEquals("Jane Smith", app.text(R.id.name));
        assertEquals("R1000001", app.text(R.id.health_plan_id));
        assertTrue(app.view(R.id.additional_members).isShown());

        app = myPlan("rlee", "Secure456");
        assertEquals("Robert Lee", app.text(R.id.name));
        assertEquals("R2000002", app.text(R.id.health_plan_id));
        assertFalse(app.view(R.id.additional_members).isShown());
        assertTrue(app.view(R.id.plan_details).isShown());
    }

    @Test
    public void planDetailsListTheFirstEligibility() {
        App app = myPlan("jsmith", "Health123").click(R.id.plan_details);
        app.top(MyPlanDetailsActivity.class);
        assertEquals("Jane Smith", app.text(R.id.name));
        assertEquals("R1000001", app.text(R.id.health_plan_id));
        // containsAll checks the labels and values as a set, not their order; the full text list
        // is the failure message, so a failing run shows what was on screen.
        assertTrue(app.texts().toString(), app.texts().containsAll(Arrays.asList(
                "Plan ID", "HMO1", "Product Description", "Gold HMO 20", "Group", "ACME MANUFACTURING INC",
                "Health Plan Product", "Gold HMO 20 - $20 office visit", "Effective Date", "01/01/2026")));
    }

    @Test
    public void copayInformationPagesThroughTheNetworks() {
        App app = myPlan("jsmith", "Health123").click(R.id.copay_information);
        app.top(MyPlanCopayInformationActivity.class);
        // The first page is the in-network one, so the back arrow is hidden there.
        assertInNetwork(app);
        assertFalse(app.view(R.id.prev_network_type).isShown());

        // The out-of-network page is the last of two, so the next arrow hides, and it lists only
        // emergency, inpatient and out-of-pocket lines, with no other copay section.
        app.click(R.id.next_network_type);
        assertEquals("Network: Out-of-Network (emergencies only)", app.text(R.id.network_type));
        assertTrue(app.texts().toString(), app.texts().containsAll(Arrays.asList(
                "Emergency Room", "$150", "Hospital Inpatient", "$250 per day", "Out-of-Pocket Maximum", "$4,000")));
        assertFalse(app.shows("Office Visit"));
        assertFalse(app.shows("Other Copay Information"));
        assertFalse(app.view(R.id.next_network_type).isShown());

        // Paging back rebuilds the first page; assertInNetwork's count of Office Visit catches
        // rows being appended twice.
        app.click(R.id.prev_network_type);
        assertInNetwork(app);
    }

    @Test
    public void copayInformationWithoutCopaysShowsTheNotice() {
        // rlee has no copay entries, so only the notice container shows and neither the network
        // header nor the copay heading appears.
        App app = myPlan("rlee", "Secure456").click(R.id.copay_information);
        app.top(MyPlanCopayInformationActivity.class);
        assertEquals("Robert Lee", app.text(R.id.name));
        assertTrue(app.view(R.id.no_copay_info_container).isShown());
        assertTrue(app.shows("No copay information is available."));
        assertFalse(app.view(R.id.network_type_container).isShown());
        assertFalse(app.shows("Copay Information"));

        // A copay entry without a network type shows without the network header.
        app = myPlan("mgarcia", "Cancel789").click(R.id.copay_information);
        // mgarcia's entry ($40 office visit) has no network type, so the network container stays
        // hidden.
        app.top(MyPlanCopayInformationActivity.class);
        assertTrue(app.texts().toString(), app.texts().containsAll(Arrays.asList("Office Visit", "$40")));
        assertFalse(app.view(R.id.network_type_container).isShown());
    }

    @Test
    public void additionalMembersListEachMember() {
        // Each member row shows an upper-case name, a relationship and a member ID, which is the
        // plan ID with a two-digit suffix.
        App app = myPlan("jsmith", "Health123").click(R.id.additional_members);
        app.top(MyPlanAdditionalMemberActivity.class);
        assertTrue(app.texts().toString(), app.texts().containsAll(Arrays.asList(
                "JANE SMITH", "Relationship: Self", "Member ID: R1000001-01",
                "JOHN SMITH", "Relationship: Spouse", "Member ID: R1000001-02",
                "EMMA SMITH", "Relationship: Child", "Member ID: R1000001-03")));
    }

    @Test
    public void scheduleOfBenefitsOpensTheMembersDocumentWithTheSessionCookie() {
        App app = myPlan("jsmith", "Health123").click(R.id.plan_details);
        // One back from the document lands on the details screen, so the disclaimer is not kept in
        // between; the schedule button is then checked again from the copay screen's second
        // network page.
        openSchedule(app, MyPlanDetailsActivity.class);

        app.back().top(MyPlanDetailsActivity.class);
        app.back().click(R.id.copay_information).click(R.id.next_network_type);
        openSchedule(app, MyPlanCopayInformationActivity.class);
    }

    /**
     * The portal drops right after it accepted the login, so the session holds no subscriber info
     * and My Plan's own request fails: the load error shows and the rows stay disabled; once the
     * portal is back, opening My Plan again loads the member.
     */
    @Test
    public void portalDownWhenMyPlanLoadsShowsTheErrorAndReopeningLoads() {
        // The first request sent once the login is accepted (the subscriber info) finds the
        // portal stopped; Robolectric resets the executor after the test.
        AtomicBoolean cut = new AtomicBoolean();
        // Every task still runs on the normal thread pool; compareAndSet makes only the first task
        // sent while logged in stop the portal, and the login request itself runs before
        // isLoggedIn is true.
        ShadowPausedAsyncTask.overrideExecutor(task -> {
            if (Session.SESSION.isLoggedIn() && cut.compareAndSet(false, true)) {
                PortalServer.stop();
            }
            AsyncTask.THREAD_POOL_EXECUTOR.execute(task);
        });
        try {
            App app = App.home().login(R.id.main_menu_my_plan, "jsmith", "Health123");
            app.top(MyPlanMenuActivity.class);
            // Confirms the cut happened, so the error below comes from My Plan's own request and
            // not from the login.
            assertTrue(cut.get());
            assertTrue(app.texts().toString(), app.shows("The information could not be loaded."));
            // With the subscriber info missing, the name stays empty and the rows are not
            // clickable.
            assertEquals("", app.text(R.id.name));
            assertFalse(app.view(R.id.plan_details).isClickable());
            assertFalse(app.view(R.id.copay_information).isClickable());

            // The portal starts before the error dialog closes, so reopening from the main menu
            // finds it running and loads Jane's data.
            PortalServer.start();
            app.dialogButton(DialogInterface.BUTTON_POSITIVE);
            app.back().top(DrariVoActivity.class);
            app.click(R.id.main_menu_my_plan).top(MyPlanMenuActivity.class);
            assertEquals("Jane Smith", app.text(R.id.name));
            assertTrue(app.view(R.id.plan_details).isClickable());
        } finally {
            // Runs even when an assertion fails, so later tests never start with the portal
            // stopped.
            PortalServer.start();
        }
    }

    /** Logs in from the main menu's My Plan tile and lands on the plan summary. */
    private static App myPlan(String user, String password) {
        App app = App.home().login(R.id.main_menu_my_plan, user, password);
        app.top(MyPlanMenuActivity.class);
        return app;
    }

    private static void assertInNetwork(App app) {
        assertEquals("Network: In-Network", app.text(R.id.network_type));
        assertTrue(app.texts().toString(), app.texts().containsAll(Arrays.asList(
                "Copay Information", "Office Visit", "$20", "Emergency Room", "$150",
                "Other Copay Information", "Durable Medical Equipment", "20%", "Specialist", "$40",
                "Deductible Information", "Individual Maximum", "$0", "Family Out-of-Pocket Maximum", "$8,000")));
        // Office Visit must appear exactly once on the page.
        assertEquals(1, Collections.frequency(app.texts(), "Office Visit"));
        assertTrue(app.view(R.id.next_network_type).isShown());
    }

    /** Taps the plan screen's schedule button, reads the notice and continues to the document. */
    private static void openSchedule(App app, Class<? extends BaseActivity> from) {
        app.top(from);
        app.click(button(app, "View Schedule of Benefits"));
        app.top(MyPlanBenefitScheduleDisclaimerActivity.class);
        assertTrue(app.texts().toString(), app.shows("the contract of your health plan governs"));
        app.click(R.id.disclaimer_continue_button);
        // shadowOf gives the URL the WebView was last asked to load.
        WebView document = app.top(MyPlanBenefitScheduleDocumentActivity.class).findViewById(R.id.document_viewer);
        assertEquals(SOB_URL, shadowOf(document).getLastLoadedUrl());
        // The cookie stored for the document URL must hold the login session's PORTALSESSION
        // value.
        String cookie = CookieManager.getInstance().getCookie(SOB_URL);
        assertNotNull(cookie);
        assertTrue(cookie, cookie.contains("PORTALSESSION="));
    }

    private static Button button(App app, String text) {
        ArrayList<View> found = new ArrayList<>();
        // Matches views by their shown text; exactly one match is required, with the text itself
        // as the failure message.
        app.top().getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        assertEquals(text, 1, found.size());
        return (Button) found.get(0);
    }
}
