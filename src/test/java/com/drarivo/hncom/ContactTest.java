package com.drarivo.hncom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import portal.PortalServer;

/**
 * Contact Us: contact information, contact numbers, help topics with the agreement and the privacy
 * policy, and the phone numbers and web addresses the app shows.
 */
@RunWith(AppTestRunner.class)
public class ContactTest {
    private static final List<String> TOPICS =
            Arrays.asList("Help Topics", "General", "User Name/Password", "Provider Search", "Bill Pay", "Privacy Policy");
    private static final List<String> CA_GROUPS =
            Arrays.asList("More Customer Service Numbers", "Commercial Plans", "Pharmacy", "Behavioral Health");

    @Test
    public void contactInformationOffersLoginToAGuestAndShowsTheMembersOwn() {
        App app = App.home().click(R.id.main_menu_contact);
        app.waitFor("the log-in offer", () -> app.shows("Log in to see the contact numbers for your plan."));
        app.top(ContactMenuActivity.class);
        assertEquals("1-800-555-0100", app.text(R.id.all_inquiries));
        assertEquals("711", app.text(R.id.tty));
        assertEquals("www.member-portal.example", app.text(R.id.website));
        assertEquals("Member Services, PO Box 1000, Los Angeles, CA 90012", app.text(R.id.address));
        assertFalse(app.view(R.id.contact_intro).isShown());

        app.dialogButton(DialogInterface.BUTTON_NEGATIVE); // Log In
        app.top(LoginActivity.class);
        app.type(R.id.login_user_name, "jsmith").type(R.id.login_password, "Health123").click(R.id.login_login_button);
        app.waitFor("the member's contact information", () -> app.top() instanceof ContactMenuActivity
                && "1-800-555-0170".equals(app.text(R.id.all_inquiries)));
        assertEquals("711", app.text(R.id.tty));
        assertEquals("www.member-portal.example", app.text(R.id.website));
        assertEquals("Member Claims, PO Box 1020, Los Angeles, CA 90012", app.text(R.id.address));
        assertTrue(app.shows("Log Out"));
        assertTrue(App.dialog() == null);
    }

    @Test
    public void contactInformationThatFailsToLoadShowsItsMessage() {
        App app = App.home();
        PortalServer.stop();
        try {
            app.click(R.id.main_menu_contact);
            await(app, DrariVoActivity.class);
        } finally {
            PortalServer.start();
        }
        boolean shown = false;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            shown |= dialog instanceof AlertDialog && "The contact information could not be loaded."
                    .equals(String.valueOf(shadowOf((AlertDialog) dialog).getMessage()));
        }
        assertTrue("no contact_load_error dialog", shown);
    }

    @Test
    public void guestContactNumbersFollowTheChosenRegion() {
        App app = guestContact().click(R.id.contact_contact_numbers);
        app.waitFor("California's numbers", () -> CA_GROUPS.equals(listed(app)));
        Spinner region = app.view(R.id.location);
        assertEquals("California", region.getSelectedItem());

        region.setSelection(1);
        app.waitFor("Oregon's numbers", () -> listed(app).contains("Member Services"));
        assertEquals("Oregon", region.getSelectedItem());
        assertEquals(Arrays.asList("More Customer Service Numbers", "Member Services"), listed(app));
        tap(app, "Member Services");
        app.top(ContactContactNumberViewActivity.class);
        assertEquals(Arrays.asList("Member Services", "Commercial Plans", "1-800-555-0131", "Pharmacy Help Desk",
                "1-800-555-0132"), listed(app));
    }

    @Test
    public void memberContactNumbersNeedNoRegion() {
        App app = memberContact().click(R.id.contact_contact_numbers);
        app.top(ContactSearchContactNumbersActivity.class);
        assertFalse(app.view(R.id.location).isShown());
        assertEquals("1-800-555-0170", app.text(R.id.all_inquiries));
        assertEquals("711", app.text(R.id.tty));
        assertEquals("www.member-portal.example", app.text(R.id.website));
        assertEquals(Arrays.asList("More Customer Service Numbers", "Your Plan", "Pharmacy", "Behavioral Health"),
                listed(app));
        tap(app, "Pharmacy");
        app.top(ContactContactNumberViewActivity.class);
        assertEquals(Arrays.asList("Pharmacy", "Pharmacy Help Desk", "1-800-555-0173", "Mail Order Pharmacy",
                "1-800-555-0174"), listed(app));
    }

    @Test
    public void helpTopicsFilterByKeywordAndOpenTheirQuestionsAndAnswers() {
        App app = guestContact().click(R.id.contact_help);
        app.top(ContactSearchHelpTopicActivity.class);
        assertEquals(TOPICS, listed(app));

        keys(app, R.id.key_words, "pa"); // "Password" and "Pay" alike
        assertEquals(Arrays.asList("Help Topics", "User Name/Password", "Bill Pay"), listed(app));
        app.click(R.id.clear_button);
        assertEquals("", app.text(R.id.key_words));
        assertEquals(TOPICS, listed(app));
        app.type(R.id.key_words, "GEN").click(R.id.search_button);
        assertEquals(Arrays.asList("Help Topics", "General"), listed(app));

        tap(app, "General");
        app.top(ContactSearchHelpActivity.class);
        assertEquals(Arrays.asList("General", "What can I do with this app?", "Do I need an account?", "User Agreement"),
                listed(app));
        keys(app, R.id.key_words, "account");
        assertEquals(Arrays.asList("General", "Do I need an account?", "User Agreement"), listed(app));
        app.click(R.id.clear_button);
        assertEquals(4, listed(app).size());

        tap(app, "Do I need an account?");
        app.top(ContactSearchHelpDetailsActivity.class);
        assertEquals(Arrays.asList("Q: Do I need an account?", "A: Provider search, contact numbers and these questions"
                + " are open to everyone. The other sections need a member portal account."), listed(app));
    }

    @Test
    public void generalTopicReopensTheAgreementWithoutItsContinueButton() {
        App app = guestContact().click(R.id.contact_help);
        tap(app, "General");
        tap(app, "User Agreement");
        app.top(UserAgreementActivity.class);
        assertTrue(app.text(R.id.user_agreement_text).contains("This agreement is between you and your health plan"));
        assertFalse(app.view(R.id.eula_continue_button).isShown());
        assertTrue(app.view(R.id.dock_item_1).isShown());
    }

    @Test
    public void privacyPolicyTopicLoadsThePolicyFromThePortal() {
        App app = guestContact().click(R.id.contact_help);
        tap(app, "Privacy Policy");
        assertEquals(Arrays.asList("Privacy Policy", "How is my information used?", "Privacy Policy"), listed(app));
        tap(app, "Privacy Policy");
        await(app, UserAgreementActivity.class);
        assertTrue(app.text(R.id.user_agreement_text).contains("We do not sell your personal information."));
        assertFalse(app.shows("End User License Agreement"));
        assertFalse(app.view(R.id.eula_continue_button).isShown());
    }

    @Test
    public void phoneNumbersOnTheContactScreensOpenTheDialer() {
        App app = memberContact();
        assertEquals("1-800-555-0170", dialed(app, app.view(R.id.all_inquiries)));
        assertEquals("711", dialed(app, app.view(R.id.tty)));
        app.click(R.id.contact_contact_numbers);
        assertEquals("1-800-555-0170", dialed(app, app.view(R.id.all_inquiries)));
        assertEquals("711", dialed(app, app.view(R.id.tty)));
        tap(app, "Your Plan");
        assertEquals("1-800-555-0172", dialed(app, tappable(app, "1-800-555-0172")));
    }

    @Test
    public void phoneNumbersOnTheIdCardAndOfProvidersOpenTheDialer() {
        App app = await(App.home().login(R.id.main_menu_my_id, "jsmith", "Health123"), MyIDActivity.class);
        app.waitFor("the ID card", () -> Session.SESSION.getMyIdInfo() != null).click(R.id.back_button);
        assertEquals("1-800-555-0170", dialed(app, app.view(R.id.all_inquiries_numbers)));
        assertEquals("711", dialed(app, app.view(R.id.tty_numbers)));

        back(app).click(R.id.main_menu_my_provider);
        tap(app, "Jane Smith");
        app.top(MyProviderFamilyMemberActivity.class);
        String phone = app.text(R.id.provider_phone);
        assertEquals("(213) 555-0101", phone);
        assertEquals(phone, dialed(app, app.view(R.id.provider_phone)));
        app.click(row(app.view(R.id.provider_name))).top(ProviderViewActivity.class);
        assertEquals(phone, dialed(app, app.view(R.id.tel_number)));
        assertEquals(phone, dialed(app, app.view(R.id.phone_number)));

        // a row of the provider search's result list, searching at the device's location
        LocationManager locations = (LocationManager) app.top().getSystemService(Context.LOCATION_SERVICE);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(34.0522);
        here.setLongitude(-118.2437);
        here.setTime(System.currentTimeMillis());
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(locations).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        back(app).click(R.id.dock_item_4).top(ProviderSearchActivity.class);
        if (app.shows("Agree and Continue")) { // the open-enrollment notice, September to December
            app.dialogButton(DialogInterface.BUTTON_POSITIVE);
        }
        app.waitFor("the member's plan", () -> Session.SESSION.getUserInfo() != null);
        tap(app, "Current Location");
        tap(app, "Search");
        await(app, ProviderSearchMapActivity.class).click(R.id.activity_button); // List
        app.top(ProviderSearchSearchResultsActivity.class);
        TextView first = app.view(R.id.tel_number);
        assertFalse(first.getText().toString().isEmpty());
        assertEquals(first.getText().toString(), dialed(app, first));
    }

    @Test
    public void webAddressesOpenTheBrowser() {
        App app = memberContact();
        assertEquals("http://www.member-portal.example", browsed(app, app.view(R.id.website)));
        app.click(R.id.contact_contact_numbers);
        assertEquals("http://www.member-portal.example", browsed(app, app.view(R.id.website)));
        app.click(R.id.dock_item_3).waitFor("the ID card", () -> Session.SESSION.getMyIdInfo() != null);
        app.click(R.id.back_button);
        assertEquals("http://www.member-portal.example", browsed(app, app.view(R.id.website)));
    }

    /** Opens Contact Us as a guest and skips the log-in offer. */
    private static App guestContact() {
        App app = App.home().click(R.id.main_menu_contact);
        app.waitFor("the log-in offer", () -> App.dialog() != null && app.shows("Skip"));
        app.dialogButton(DialogInterface.BUTTON_POSITIVE);
        return app.waitFor("the help topics", () -> Session.SESSION.getContactUsInfo().getHelpQuestionList() != null);
    }

    /** Logs jsmith in from My Plan and opens Contact Us from the dock. */
    private static App memberContact() {
        App app = await(App.home().login(R.id.main_menu_my_plan, "jsmith", "Health123"), MyPlanMenuActivity.class);
        return app.click(R.id.dock_item_5).waitFor("the member's contact information",
                () -> Session.SESSION.getContactUsInfo() != null && Session.SESSION.getContactUsInfo().getHelpQuestionList() != null);
    }

    /** Lets the portal's answers arrive until a screen of the type is on top. */
    private static App await(App app, Class<? extends Activity> type) {
        return app.waitFor(type.getSimpleName() + " on top", () -> type.isInstance(app.top()));
    }

    /** The shown texts of the top screen's list (its content_container), header first. */
    private static List<String> listed(App app) {
        List<String> texts = new ArrayList<>();
        App.collect(app.view(R.id.content_container), texts);
        return texts;
    }

    /** Taps the view and returns the intent it sent to another app. */
    private static Intent sent(App app, View view) {
        int before = app.external.size();
        app.click(view);
        assertEquals("no intent for another app", before + 1, app.external.size());
        return app.external.get(before);
    }

    private static String dialed(App app, View view) {
        Intent intent = sent(app, view);
        assertEquals(Intent.ACTION_DIAL, intent.getAction());
        assertEquals("tel", intent.getData().getScheme());
        return intent.getData().getSchemeSpecificPart();
    }

    private static String browsed(App app, View view) {
        Intent intent = sent(app, view);
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        return intent.getData().toString();
    }

    /** Taps a list row the way a user does: on its shown text. */
    private static App tap(App app, String text) {
        return app.click(tappable(app, text));
    }

    /** The first shown view with exactly this text whose row takes taps: the row. */
    private static View tappable(App app, String text) {
        View view = find(app.top().getWindow().getDecorView(), text);
        assertNotNull("no tappable " + text + " in " + app.texts(), view);
        return view;
    }

    private static View find(View view, String text) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString().trim()) && row(view) != null) {
            return row(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The view itself or its nearest ancestor with a click listener, or null. */
    private static View row(View view) {
        while (view != null && !view.hasOnClickListeners()) {
            view = view.getParent() instanceof View ? (View) view.getParent() : null;
        }
        return view;
    }

    /** Types lower-case letters into the box key by key, as a keyboard does. */
    private static void keys(App app, int id, String letters) {
        EditText edit = app.view(id);
        for (char letter : letters.toCharArray()) {
            int code = KeyEvent.KEYCODE_A + letter - 'a';
            edit.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
            edit.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
        }
        app.settle();
        assertEquals(letters, edit.getText().toString());
    }

    /** Presses Back on the top screen. */
    private static App back(App app) {
        app.top().onBackPressed();
        return app.settle();
    }
}
