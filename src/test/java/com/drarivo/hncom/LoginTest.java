/*
 * Covers log-in, log-out and the state they leave, reading Session.SESSION and the CookieManager
 * cookie for the portal as the record of who is signed in. Tests reach the login screen from the
 * sections that ask for it and check that a log-out reopens login aimed at that section, with the
 * dock item the assertLoggedOutAt helper expects. Refused input is checked by counting shown
 * ProgressDialogs, taken here as the sign of a server call.
 */
package com.drarivo.hncom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.webkit.CookieManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/**
 * Log in, log off, the screens of an earlier user, and the web address on the login screen.
 */
@RunWith(AppTestRunner.class)
public class LoginTest {

    @Test
    public void membersLogInFromTheScreensThatAskAndGetTheirOwnData() {
        App app = App.home().click(R.id.main_menu_my_plan);
        app.signIn("jsmith", "Health123").top(MyPlanMenuActivity.class);
        // After sign-in, My Plan shows the member's name and subscriber number, and the session
        // holds the login name and a "member" userType.
        assertTrue(app.texts().toString(), app.shows("Jane Smith") && app.shows("R1000001"));
        assertEquals("jsmith", Session.SESSION.getLoginName());
        assertEquals("member", Session.SESSION.getTrackInfo().get("userType"));
        assertNotNull(cookie());

        // A second login, from the provider search's member option, replaces the first session;
        // the enrollment notice must be agreed before the search form is read.
        app = App.home().click(R.id.main_menu_provider_search).click(R.id.provider_search_member_search);
        app.signIn("mgarcia", "Cancel789").top(ProviderSearchActivity.class);
        app.agreeToEnrollmentNotice();
        assertTrue(app.texts().toString(), app.shows("Echo Park Physicians IPA"));
        assertTrue(app.texts().toString(), app.shows("Log Out"));

        app = App.home().click(R.id.main_menu_contact);
        // The negative button of Contact's log-in offer is Log In.
        app.dialogButton(DialogInterface.BUTTON_NEGATIVE);
        app.signIn("rlee", "Secure456").top(ContactMenuActivity.class);
        assertTrue(app.texts().toString(), app.view(R.id.activity_button).isShown());
        assertEquals("rlee", Session.SESSION.getLoginName());
    }

    @Test
    public void emptyUserNameAndPasswordsOutsideTheRuleAreRefusedWithoutCallingTheServer() {
        App app = App.home().click(R.id.main_menu_my_plan);
        // The count covers every dialog shown so far, so an unchanged total after all the attempts
        // means no request showed its progress dialog.
        int progressDialogs = progressDialogs();

        app.type(R.id.login_password, "Health123").click(R.id.login_login_button);
        assertTrue(app.texts().toString(), app.shows("Please enter your user name."));
        app.dialogButton(DialogInterface.BUTTON_POSITIVE);
        // Each password fails the local rule in a different way: letters only, digits only, four
        // characters, sixteen characters.
        for (String password : new String[] { "Health", "12345678", "Hea1", "Health1234567890" }) {
            app.type(R.id.login_user_name, "jsmith").type(R.id.login_password, password).click(R.id.login_login_button);
            assertTrue(password + ": " + app.texts(), app.shows("Please enter a valid password"));
            app.dialogButton(DialogInterface.BUTTON_POSITIVE);
        }

        assertEquals("a request was made", progressDialogs, progressDialogs());
        app.top(LoginActivity.class);
        assertFalse(Session.SESSION.isLoggedIn());
    }

    @Test
    @Config(shadows = AnalyticsActions.class)
    public void wrongPasswordShowsTheServersMessageAndStaysLoggedOut() {
        App app = App.home().click(R.id.main_menu_my_id);
        // The AnalyticsActions shadow collects tracked actions in ACTIONS; clearing it after
        // opening login leaves only those of the failed attempt, which must be exactly one
        // exception.
        AnalyticsActions.ACTIONS.clear();
        app.type(R.id.login_user_name, "jsmith").type(R.id.login_password, "Health124").click(R.id.login_login_button);

        assertTrue(app.texts().toString(), app.shows("The user name or password you entered is not correct."));
        assertEquals(List.of("mobile|login|exception"), AnalyticsActions.ACTIONS);
        assertFalse(Session.SESSION.isLoggedIn());
        assertNull(Session.SESSION.getLoginName());
        assertNull(cookie());
        app.dialogButton(DialogInterface.BUTTON_POSITIVE);
        // After the error the button is clickable again, and the retry lands on My ID, the section
        // that asked for login.
        assertTrue(app.view(R.id.login_login_button).isClickable());
        app.signIn("jsmith", "Health123").top(MyIDActivity.class);
    }

    @Test
    public void logOutClearsTheSessionAndOpensTheLoginForThatSection() {
        App app = App.home().click(R.id.main_menu_my_plan);
        // On these section screens activity_button is the Log Out button.
        app.signIn("jsmith", "Health123").click(R.id.activity_button);
        // Expected dock items: My Plan 1, My Provider 2, Provider Search 4, Contact Us 5, and 0
        // after the Bill Pay log-outs.
        assertLoggedOutAt(app, MyPlanMenuActivity.class, 1);
        app.signIn("rlee", "Secure456").top(MyPlanMenuActivity.class);
        assertTrue(app.texts().toString(), app.shows("R2000002"));

        app.click(R.id.dock_item_2).top(MyProviderMenuActivity.class);
        app.click(R.id.activity_button);
        assertLoggedOutAt(app, MyProviderMenuActivity.class, 2);
        app.signIn("jsmith", "Health123").click(R.id.dock_item_5).top(ContactMenuActivity.class);
        app.click(R.id.activity_button);
        assertLoggedOutAt(app, ContactMenuActivity.class, 5);
        app.signIn("jsmith", "Health123").click(R.id.dock_item_4).top(ProviderSearchActivity.class);
        app.agreeToEnrollmentNotice();
        app.tap("Log Out");
        assertLoggedOutAt(app, ProviderSearchActivity.class, 4);

        app.click(R.id.dock_item_6).top(BillPayActivity.class);
        app.tap("Proceed");
        app.signIn("jsmith", "Health123").top(BillPayActivity.class);
        assertTrue(app.texts().toString(), app.shows("$125.00"));
        app.tap("Log Out");
        assertLoggedOutAt(app, BillPayActivity.class, 0);
        app.signIn("jsmith", "Health123").top(BillPayActivity.class);
        app.tap("Pay My Bill");
        app.dialogButton(DialogInterface.BUTTON_POSITIVE).top(BillMatrixActivity.class);
        // Logging out from the payment page reopens login aimed at BillPayActivity, not at the
        // payment screen.
        app.click(R.id.activity_button);
        assertLoggedOutAt(app, BillPayActivity.class, 0);
    }

    @Test
    public void screensOfAnEarlierUserCloseWhenShownAgain() {
        App app = App.home().click(R.id.main_menu_contact);
        Activity guestContact = app.top(ContactMenuActivity.class);
        app.dialogButton(DialogInterface.BUTTON_NEGATIVE);
        Activity jsmithContact = app.signIn("jsmith", "Health123").top(ContactMenuActivity.class);
        app.click(R.id.dock_item_1).top(MyPlanMenuActivity.class);
        app.click(R.id.activity_button);
        app.signIn("rlee", "Secure456").top(MyPlanMenuActivity.class);

        // One back from the second member's My Plan reaches home: the Contact screens of the guest
        // and of the first member finish instead of showing again.
        app.back();

        app.top(DrariVoActivity.class);
        assertTrue(jsmithContact.isFinishing());
        assertTrue(guestContact.isFinishing());
    }

    @Test
    public void webAddressOnTheLoginScreenOpensTheBrowser() {
        App app = App.home().click(R.id.main_menu_my_plan);
        app.click(R.id.login_label_4);

        // The login screen's web address label sends an ACTION_VIEW intent, the latest entry in
        // app.external, and the app stays on the login screen.
        Intent browser = app.external.get(app.external.size() - 1);
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("http://www.member-portal.example", browser.getDataString());
        app.top(LoginActivity.class);
    }

    @Test
    public void providerSearchFormComesBackAsMemberFormAfterLogOutAndNewLogin() {
        App app = App.home().click(R.id.main_menu_my_plan);
        app.signIn("jsmith", "Health123");
        // Back returns home with the member still logged in, so Provider Search opens for that
        // member.
        app.back();
        app.click(R.id.main_menu_provider_search).top(ProviderSearchActivity.class);
        app.agreeToEnrollmentNotice();
        app.tap("Log Out");

        app.signIn("rlee", "Secure456").top(ProviderSearchActivity.class);
        app.agreeToEnrollmentNotice();
        // After log-out and a new login the member form returns, recognized by its Log Out bar.
        assertTrue("guest form: " + app.texts(), app.shows("Log Out"));
    }

    private static void assertLoggedOutAt(App app, Class<?> target, int dockItem) {
        // LoginActivity carries the section to reopen after login in its TargetClass extra.
        assertEquals(target, app.top(LoginActivity.class).getIntent().getSerializableExtra("TargetClass"));
        assertEquals(dockItem, app.selectedDockItem());
        assertFalse(Session.SESSION.isLoggedIn());
        assertNull(Session.SESSION.getLoginName());
        assertNull(cookie());
    }

    private static String cookie() {
        String cookie = CookieManager.getInstance().getCookie("https://www.member-portal.example/");
        // Null and empty both count as no cookie, since a cleared cookie can read either way.
        return cookie == null || cookie.isEmpty() ? null : cookie;
    }

    private static int progressDialogs() {
        int count = 0;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof ProgressDialog) {
                count++;
            }
        }
        return count;
    }
}
