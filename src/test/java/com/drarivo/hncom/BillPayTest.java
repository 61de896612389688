package com.drarivo.hncom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.webkit.CookieManager;
import android.webkit.WebView;

import com.drarivo.hncom.service.OkHttpLoadingRunnable;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import portal.PortalServer;

/**
 * Bill Pay: the bill summary or the "about" page, and paying through BillMatrix, whose page the
 * portal serves to the web view with the session's cookie.
 */
@RunWith(AppTestRunner.class)
public class BillPayTest {
    /**
     * The address the payment screen loads; the session cookie check and the direct page load
     * below are both keyed on it.
     */
    private static final String PAY_PAGE = "https://www.member-portal.example/portal/member/protected/fiserv/payBill.ndo";

    @Test
    public void guestSeesTheAboutPageAndProceedsThroughLoginToTheSummary() {
        App app = App.home().click(R.id.main_menu_billpay);
        app.top(BillPayActivity.class);
        assertTrue(app.texts().toString(), app.shows("About Bill Pay") && app.shows("Log in to view and pay your bill."));
        assertFalse(app.shows("Log Out") || app.shows("Pay My Bill"));

        app.tap("Proceed").top(LoginActivity.class);
        assertTrue(app.view(R.id.dock_item_6).isSelected());
        app.signIn("jsmith", "Health123").top(BillPayActivity.class);
        assertSummary(app, "Gold HMO 20", "01/01/2027", "$125.00");
        assertFalse(app.shows("About Bill Pay"));
    }

    @Test
    public void cancelledPlanShowsTheSummaryOnlyWhileAnAmountIsDue() {
        assertSummary(billPayOf("mgarcia", "Cancel789"), "Silver HMO 40", "07/15/2026", "$45.00");

        App app = billPayOf("tbrown", "Closed321"); // cancelled 12/31/2025, $0.00 due
        assertAboutPageForAMember(app);
    }

    /** A cancelled plan whose summary can't be had, the portal being down or answering an error, shows the about page. */
    @Test
    public void cancelledPlanWithoutItsSummaryShowsTheAboutPage() {
        App app = App.home().login(R.id.main_menu_my_plan, "mgarcia", "Cancel789");
        app.top(MyPlanMenuActivity.class);
        // Stopped only around the click that loads the summary; the finally restarts it even if
        // the click throws, so later steps and tests find the portal up.
        PortalServer.stop();
        try {
            app.click(R.id.dock_item_6).top(BillPayActivity.class);
        } finally {
            PortalServer.start();
        }
        assertAboutPageForAMember(app);

        assertAboutPageForAMember(billPayOf("pdavis", "Ended963")); // no billing account: an error status
    }

    /**
     * A plan not yet started: no eligibility records, and no billing account, for which the portal
     * answers an error status, as it does for the member's user details.
     */
    @Test
    public void memberWithoutEligibilitiesSeesAnEmptySummaryAndPayGoesToLogin() {
        App app = billPayOf("kwong", "Pending852");
        assertTrue(app.texts().toString(), app.shows("Billing Summary") && app.shows("Pay My Bill"));
        // No dollar sign anywhere: the empty summary shows no amount at all, not a zero amount.
        assertFalse(app.texts().toString(), app.shows("$"));

        app.tap("Pay My Bill").dialogButton(DialogInterface.BUTTON_POSITIVE); // Continue
        app.top(LoginActivity.class);
        assertTrue(app.view(R.id.dock_item_6).isSelected());
    }

    @Test
    public void memberWhoMayNotViewBillingSeesTheAboutPage() {
        assertAboutPageForAMember(billPayOf("rlee", "Secure456"));
    }

    @Test
    public void payAsksThenOpensThePortalsPaymentPageWithTheSessionCookie() {
        App app = billPayOf("jsmith", "Health123");
        app.tap("Pay My Bill");
        assertTrue(app.texts().toString(), app.shows("connect to BillMatrix"));
        app.dialogButton(DialogInterface.BUTTON_NEGATIVE); // Cancel
        app.top(BillPayActivity.class);
        // Cancel only closes the question: the summary stays on top and no dialog is left open.
        assertNull(App.dialog());

        app.tap("Pay My Bill").dialogButton(DialogInterface.BUTTON_POSITIVE); // Continue
        app.top(BillMatrixActivity.class);
        WebView web = app.view(R.id.billmatrix_webview);
        assertEquals(PAY_PAGE, shadowOf(web).getLastLoadedUrl());
        String cookie = CookieManager.getInstance().getCookie(PAY_PAGE);
        assertTrue(String.valueOf(cookie), cookie != null && cookie.contains("PORTALSESSION="));
        // What the web view gets for that address with that cookie (Robolectric's web view loads
        // nothing): the app's own loader reads the same CookieManager.
        OkHttpLoadingRunnable page = new OkHttpLoadingRunnable(PAY_PAGE);
        // Called directly on the test thread, so the response is filled in when run() returns.
        page.run();
        assertTrue(page.getResponse().content, page.getResponse().content.contains("Amount due: $125.00"));

        // This button on the payment screen leads back to the summary, which still shows the same
        // figures.
        app.click(R.id.bill_pay_button);
        app.top(BillPayActivity.class);
        assertSummary(app, "Gold HMO 20", "01/01/2027", "$125.00");
    }

    @Test
    public void billMatrixLogsOutAndPayWithoutAPortalSessionGoesToLogin() {
        App app = billPayOf("jsmith", "Health123");
        app.tap("Pay My Bill").dialogButton(DialogInterface.BUTTON_POSITIVE);
        app.top(BillMatrixActivity.class);
        app.click(R.id.activity_button); // Log Out
        app.top(LoginActivity.class);
        assertFalse(Session.SESSION.isLoggedIn());
        // Log out also removes the portal cookie, so the payment page can no longer reuse the
        // session.
        assertNull(CookieManager.getInstance().getCookie(PAY_PAGE));

        // Back returns to the Bill Pay summary, still open; the portal no longer knows the user.
        app.back().top(BillPayActivity.class);
        app.tap("Pay My Bill").dialogButton(DialogInterface.BUTTON_POSITIVE);
        app.top(LoginActivity.class);
        assertTrue(app.view(R.id.dock_item_6).isSelected());
        // Exactly one payment screen was ever started: Pay without a session went to login instead
        // of opening a second one.
        long billMatrixScreens = app.started.stream().filter(a -> a instanceof BillMatrixActivity).count();
        assertEquals(1, billMatrixScreens);
    }

    /** Opens Bill Pay as a guest and logs in through its Proceed button. */
    private static App billPayOf(String user, String password) {
        App app = App.home().click(R.id.main_menu_billpay).tap("Proceed").signIn(user, password);
        app.top(BillPayActivity.class);
        return app;
    }

    private static void assertSummary(App app, String plan, String dueDate, String amountDue) {
        List<String> texts = app.texts();
        // indexOfSubList needs these texts adjacent and in this order, so a missing label, a value
        // in the wrong row or any text between them fails.
        assertTrue(texts.toString(), Collections.indexOfSubList(texts, Arrays.asList("Billing Summary", "Plan:", plan,
                "Due Date:", dueDate, "Amount Due:", amountDue, "Pay My Bill")) >= 0);
    }

    /** The about page as a logged-in member sees it: a Log Out bar, no Proceed, no summary. */
    private static void assertAboutPageForAMember(App app) {
        assertTrue(app.texts().toString(), app.shows("About Bill Pay") && app.shows("Log Out"));
        // Proceed shows only to guests and Billing Summary only with a summary, so either one
        // means the wrong state.
        assertFalse(app.shows("Proceed") || app.shows("Billing Summary"));
    }
}
