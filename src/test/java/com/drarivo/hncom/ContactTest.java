/*
 * Drives the Contact Us screens through the App helper, checking what a guest and a logged-in
 * member see, how the keyword boxes filter help topics, and which intents phone numbers and web
 * addresses send to other apps. Tests that need a failed load stop PortalServer and restart it in
 * a finally block, so later tests find it running. The private helpers build on one another:
 * listed reads the texts of the top screen's content_container, and sent counts app.external
 * around a click to pick out the single new intent, which dialed and browsed then check for action
 * and data.
 */
package com.drarivo.hncom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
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
    /**
     * The full help-topic list in screen order, header first, as listed returns it; the filter
     * tests compare against it again after each clear.
     */
    private static final List<String> TOPICS =
            Arrays.asList("Help Topics", "General", "User Name/Password", "Provider Search", "Bill Pay", "Privacy Policy");
    /**
     * The groups a guest sees for the region selected by default, California, header first.
     */
    private static final List<String> CA_GROUPS =
            Arrays.asList("More Customer Service Numbers", "Commercial Plans", "Pharmacy", "Behavioral Health");

    @Test
    public void contactInformationOffersLoginToAGuestAndShowsTheMembersOwn() {
        // A guest opening Contact Us gets a log-in offer dialog; the general numbers below are
        // read from the screen underneath while that dialog is up.
        App app = App.home().click(R.id.main_menu_contact);
        assertTrue(app.texts().toString(), app.shows("Log in to see the contact numbers for your plan."));
        app.top(ContactMenuActivity.class);
        assertEquals("1-800-555-0100", app.text(R.id.all_inquiries));
        assertEquals("711", app.text(R.id.tty));
        assertEquals("www.member-portal.example", app.text(R.id.website));
        assertEquals("Member Services, PO Box 1000, Los Angeles, CA 90012", app.text(R.id.address));
        // The intro view stays hidden for a guest.
        assertFalse(app.view(R.id.contact_intro).isShown());

        // On this offer the negative button is Log In. After signIn the same ContactMenuActivity
        // must show the member's own inquiries number and address instead of the general ones.
        app.dialogButton(DialogInterface.BUTTON_NEGATIVE); // Log In
        app.signIn("jsmith", "Health123").top(ContactMenuActivity.class);
        assertEquals("1-800-555-0170", app.text(R.id.all_inquiries));
        assertEquals("711", app.text(R.id.tty));
        assertEquals("www.member-portal.example", app.text(R.id.website));
        assertEquals("Member Claims, PO Box 1020, Los Angeles, CA 90012", app.text(R.id.address));
        assertTrue(app.shows("Log Out"));
        // Once a member is logged in, the log-in offer is not shown again.
        assertTrue(App.dialog() == null);
    }

    @Test
    public void contactInformationThatFailsToLoadShowsItsMessage() {
        App app = App.home();
        // With the server down the contact load fails; the restart sits in finally so a failing
        // click cannot leave it stopped for other tests.
        PortalServer.stop();
        try {
            // When the contact information can't load, the app stays on or returns to the home
            // screen rather than opening Contact Us.
            app.click(R.id.main_menu_contact).top(DrariVoActivity.class);
        } finally {
            PortalServer.start();
        }
        // ShadowDialog keeps every dialog shown during the test, not just the current one, so the
        // loop ORs over all of them for an AlertDialog with exactly this message.
        boolean shown = false;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            shown |= dialog instanceof AlertDialog && "The contact information could not be loaded."
                    .equals(String.valueOf(shadowOf((AlertDialog) dialog).getMessage()));
        }
        assertTrue("no contact_load_error dialog", shown);
    }

    @Test
    public void guestContactNumbersFollowTheChosenRegion() {
        // guestContact has already skipped the offer, so the numbers screen opens with the region
        // spinner at its first entry.
        App app = guestContact().click(R.id.contact_contact_numbers);
        assertEquals(CA_GROUPS, listed(app));
        Spinner region = app.view(R.id.location);
        assertEquals("California", region.getSelectedItem());

        // settle lets the spinner's selection listener run before the list is read; index 1 is
        // Oregon, whose list has one group after the header.
        region.setSelection(1);
        app.settle();
        assertEquals("Oregon", region.getSelectedItem());
        assertEquals(Arrays.asList("More Customer Service Numbers", "Member Services"), listed(app));
        app.tap("Member Services");
        app.top(ContactContactNumberViewActivity.class);
        // The detail screen lists the group name, then each label followed by its number.
        assertEquals(Arrays.asList("Member Services", "Commercial Plans", "1-800-555-0131", "Pharmacy Help Desk",
                "1-800-555-0132"), listed(app));
    }

    @Test
    public void memberContactNumbersNeedNoRegion() {
        App app = memberContact().click(R.id.contact_contact_numbers);
        app.top(ContactSearchContactNumbersActivity.class);
        // For a member the region spinner is hidden and the numbers are the member plan's own,
        // matching the Contact Us screen.
        assertFalse(app.view(R.id.location).isShown());
        assertEquals("1-800-555-0170", app.text(R.id.all_inquiries));
        assertEquals("711", app.text(R.id.tty));
        assertEquals("www.member-portal.example", app.text(R.id.website));
        assertEquals(Arrays.asList("More Customer Service Numbers", "Your Plan", "Pharmacy", "Behavioral Health"),
                listed(app));
        app.tap("Pharmacy");
        app.top(ContactContactNumberViewActivity.class);
        assertEquals(Arrays.asList("Pharmacy", "Pharmacy Help Desk", "1-800-555-0173", "Mail Order Pharmacy",
                "1-800-555-0174"), listed(app));
    }

    @Test
    public void helpTopicsFilterByKeywordAndOpenTheirQuestionsAndAnswers() {
        App app = guestContact().click(R.id.contact_help);
        app.top(ContactSearchHelpTopicActivity.class);
        assertEquals(TOPICS, listed(app));

        // The letters go in as key events so the box's listeners filter as on a device. Matching
        // ignores case: "pa" matches the capital "Pa" in both kept titles.
        keys(app, R.id.key_words, "pa"); // "Password" and "Pay" alike
        assertEquals(Arrays.asList("Help Topics", "User Name/Password", "Bill Pay"), listed(app));
        // Clearing empties the box and brings back the whole list.
        app.click(R.id.clear_button);
        assertEquals("", app.text(R.id.key_words));
        assertEquals(TOPICS, listed(app));
        // Here the search button applies the filter; upper-case "GEN" still matches "General",
        // again ignoring case.
        app.type(R.id.key_words, "GEN").click(R.id.search_button);
        assertEquals(Arrays.asList("Help Topics", "General"), listed(app));

        app.tap("General");
        app.top(ContactSearchHelpActivity.class);
        // The General topic lists its questions and then a User Agreement row.
        assertEquals(Arrays.asList("General", "What can I do with this app?", "Do I need an account?", "User Agreement"),
                listed(app));
        keys(app, R.id.key_words, "account");
        // The User Agreement row stays although its title lacks "account", so the filter keeps it
        // whatever the keyword.
        assertEquals(Arrays.asList("General", "Do I need an account?", "User Agreement"), listed(app));
        app.click(R.id.clear_button);
        // After clearing, the header and all three rows are back.
        assertEquals(4, listed(app).size());

        app.tap("Do I need an account?");
        app.top(ContactSearchHelpDetailsActivity.class);
        // The details screen shows the question and answer with "Q: " and "A: " prefixes.
        assertEquals(Arrays.asList("Q: Do I need an account?", "A: Provider search, contact numbers and these questions"
                + " are open to everyone. The other sections need a member portal account."), listed(app));
    }

    @Test
    public void generalTopicReopensTheAgreementWithoutItsContinueButton() {
        App app = guestContact().click(R.id.contact_help);
        app.tap("General");
        app.tap("User Agreement");
        app.top(UserAgreementActivity.class);
        // Opened from help, the agreement shows its text and the dock but no continue button.
        assertTrue(app.text(R.id.user_agreement_text).contains("This agreement is between you and your health plan"));
        assertFalse(app.view(R.id.eula_continue_button).isShown());
        assertTrue(app.view(R.id.dock_item_1).isShown());
    }

    @Test
    public void privacyPolicyTopicLoadsThePolicyFromThePortal() {
        App app = guestContact().click(R.id.contact_help);
        app.tap("Privacy Policy");
        // The header and one row share the title "Privacy Policy", so the tap below goes by that
        // shared text.
        assertEquals(Arrays.asList("Privacy Policy", "How is my information used?", "Privacy Policy"), listed(app));
        // Without the portal the load error shows over the list.
        PortalServer.stop();
        try {
            app.tap("Privacy Policy");
        } finally {
            PortalServer.start();
        }
        // The message is compared with the app's own load_error string, so rewording the resource
        // does not break the test.
        assertTrue(app.texts().toString(), app.shows(app.top().getString(R.string.load_error)));
        // After dismissing the error, the same tap with the server back opens the policy in
        // UserAgreementActivity, without the agreement's title or continue button.
        app.dialogButton(DialogInterface.BUTTON_POSITIVE);
        app.tap("Privacy Policy");
        app.top(UserAgreementActivity.class);
        assertTrue(app.text(R.id.user_agreement_text).contains("We do not sell your personal information."));
        assertFalse(app.shows("End User License Agreement"));
        assertFalse(app.view(R.id.eula_continue_button).isShown());
    }

    @Test
    public void phoneNumbersOnTheContactScreensOpenTheDialer() {
        // dialed clicks each view and reads the tel: URI of the ACTION_DIAL intent, so the dialed
        // number must equal the shown text.
        App app = memberContact();
        assertEquals("1-800-555-0170", dialed(app, app.view(R.id.all_inquiries)));
        assertEquals("711", dialed(app, app.view(R.id.tty)));
        app.click(R.id.contact_contact_numbers);
        assertEquals("1-800-555-0170", dialed(app, app.view(R.id.all_inquiries)));
        assertEquals("711", dialed(app, app.view(R.id.tty)));
        app.tap("Your Plan");
        // tappable finds the row by its text, the number itself.
        assertEquals("1-800-555-0172", dialed(app, app.tappable("1-800-555-0172")));
    }

    @Test
    public void phoneNumbersOnTheIdCardAndOfProvidersOpenTheDialer() {
        // The numbers are on the back of the ID card, so back_button turns the card first.
        App app = App.home().login(R.id.main_menu_my_id, "jsmith", "Health123");
        app.top(MyIDActivity.class);
        app.click(R.id.back_button);
        assertEquals("1-800-555-0170", dialed(app, app.view(R.id.all_inquiries_numbers)));
        assertEquals("711", dialed(app, app.view(R.id.tty_numbers)));

        app.back().click(R.id.main_menu_my_provider);
        app.tap("Jane Smith");
        app.top(MyProviderFamilyMemberActivity.class);
        String phone = app.text(R.id.provider_phone);
        // Parentheses and spaces survive into the tel: URI's scheme-specific part, since the
        // dialed value must equal the shown text unchanged.
        assertEquals("(213) 555-0101", phone);
        assertEquals(phone, dialed(app, app.view(R.id.provider_phone)));
        app.tap(app.text(R.id.provider_name)).top(ProviderViewActivity.class);
        assertEquals(phone, dialed(app, app.view(R.id.tel_number)));
        assertEquals(phone, dialed(app, app.view(R.id.phone_number)));

        // a row of the provider search's result list, searching at the device's location
        App.deviceAt(34.0522, -118.2437);
        // The device location set above feeds the Current Location search; results open on the
        // map, and activity_button there switches to the list.
        app.back().click(R.id.dock_item_4).top(ProviderSearchActivity.class);
        app.agreeToEnrollmentNotice().tap("Current Location").tap("Search").top(ProviderSearchMapActivity.class);
        app.click(R.id.activity_button); // List
        app.top(ProviderSearchSearchResultsActivity.class);
        TextView first = app.view(R.id.tel_number);
        // The row must have a number first, so the dial check compares a real value.
        assertFalse(first.getText().toString().isEmpty());
        assertEquals(first.getText().toString(), dialed(app, first));
    }

    @Test
    public void webAddressesOpenTheBrowser() {
        App app = memberContact();
        assertEquals("http://www.member-portal.example", browsed(app, app.view(R.id.website)));
        app.click(R.id.contact_contact_numbers);
        assertEquals("http://www.member-portal.example", browsed(app, app.view(R.id.website)));
        // dock_item_3 opens My ID; turning the card shows the same web address there.
        app.click(R.id.dock_item_3).click(R.id.back_button);
        assertEquals("http://www.member-portal.example", browsed(app, app.view(R.id.website)));
    }

    /** Opens Contact Us as a guest and skips the log-in offer. */
    private static App guestContact() {
        // On the offer dialog the positive button is Skip and the negative one is Log In.
        return App.home().click(R.id.main_menu_contact).dialogButton(DialogInterface.BUTTON_POSITIVE); // Skip
    }

    /** Logs jsmith in from My Plan and opens Contact Us from the dock. */
    private static App memberContact() {
        App app = App.home().login(R.id.main_menu_my_plan, "jsmith", "Health123");
        app.top(MyPlanMenuActivity.class);
        return app.click(R.id.dock_item_5);
    }

    /** The shown texts of the top screen's list (its content_container), header first. */
    private static List<String> listed(App app) {
        List<String> texts = new ArrayList<>();
        // App.collect fills the list with the texts found under the given container.
        App.collect(app.view(R.id.content_container), texts);
        return texts;
    }

    /** Taps the view and returns the intent it sent to another app. */
    private static Intent sent(App app, View view) {
        // Counting app.external before the click isolates the intent this click sends, and the
        // assertion fails if it sends none or more than one.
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

    /** Types lower-case letters into the box key by key, as a keyboard does. */
    private static void keys(App app, int id, String letters) {
        EditText edit = app.view(id);
        for (char letter : letters.toCharArray()) {
            // Key codes for A to Z run consecutively, so 'a' maps to KEYCODE_A and 'p' to
            // KEYCODE_A + 15; only lower-case a to z map correctly.
            int code = KeyEvent.KEYCODE_A + letter - 'a';
            edit.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
            edit.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
        }
        // settle lets the filtering run; the final check proves every key reached the box.
        app.settle();
        assertEquals(letters, edit.getText().toString());
    }
}
