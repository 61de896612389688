/*
 * Drives the app from launch through the licence agreement, the new-app notice, the main menu's
 * tiles and the dock, checking which screen ends up on top. The agreement tests read and seed the
 * same preferences store through prefs(), so the stored version strings and per-version flags are
 * the state they share with the app. Guests reach member screens only through the login screen,
 * which assertGate checks for its target screen and marked dock item. Tests that stop the portal
 * restart it in a finally block, so a failing launch does not leave it down for later tests.
 */
package com.drarivo.hncom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import portal.PortalServer;

/**
 * Start-up, the licence agreement, the new-app notice, the main menu's tiles and the dock.
 */
@RunWith(AppTestRunner.class)
public class StartMenuTest {

    @Test
    public void acceptingTheAgreementStoresItsVersionAndOpensTheMainMenu() {
        App app = App.launch();
        app.top(UserAgreementActivity.class);
        assertTrue(app.texts().toString(), app.shows("End User License Agreement"));

        app.click(R.id.eula_continue_button);

        // The default of false means this passes only if the flag was stored as true.
        assertEquals("3", prefs().getString("eula-max-version", null));
        assertTrue(prefs().getBoolean("eula-version-3", false));
        app.top(NewAppActivity.class);
        // Two activities: the main menu at the bottom with the new-app notice above it.
        assertTrue(app.activities().get(0) instanceof DrariVoActivity);
        assertEquals(2, app.activities().size());
    }

    @Test
    public void acceptedVersionStartsAtTheMainMenuWithTheNewAppNoticeOnTop() {
        App.home();

        App app = App.launch();

        // Every activity started during the launch is checked, not only the top one, so an
        // agreement that opened and closed again would still fail.
        for (Activity started : app.started) {
            assertFalse("agreement shown again", started instanceof UserAgreementActivity);
        }
        app.top(NewAppActivity.class);
        assertTrue(app.texts().toString(), app.shows("Welcome to the new version of the app."));
        app.click(R.id.newapp_popover_continue);
        app.top(DrariVoActivity.class);
        // Continue closes the notice and leaves the main menu as the only activity.
        assertEquals(1, app.activities().size());
    }

    @Test
    public void newerServerVersionBringsTheAgreementBackUntilAccepted() {
        // Seeds the preferences as if version 2 had been accepted; the launch then finds version
        // 3, as the next assertion shows.
        prefs().edit().putString("eula-max-version", "2").putBoolean("eula-version-2", true).commit();

        App.launch().top(UserAgreementActivity.class);
        assertEquals("3", prefs().getString("eula-max-version", null));
        // The default here is true, so this passes only if the version 3 flag was stored as false,
        // not merely left absent.
        assertFalse(prefs().getBoolean("eula-version-3", true));

        // Left without Continue: version 3 is recorded but not accepted, so it shows again.
        App app = App.launch();
        app.top(UserAgreementActivity.class);
        app.click(R.id.eula_continue_button);
        assertTrue(prefs().getBoolean("eula-version-3", false));
        assertTrue(app.activities().get(0) instanceof DrariVoActivity);
    }

    @Test
    public void agreementThatCannotBeLoadedShowsItsErrorDialog() {
        PortalServer.stop();
        App app;
        try {
            // Launching with the portal stopped is what makes the agreement fail to load.
            app = App.launch();
        } finally {
            PortalServer.start();
        }
        app.top(SplashActivity.class);
        assertNotNull(App.dialog());
        assertTrue(app.texts().toString(), app.shows("The user agreement could not be loaded."));
        // The positive button dismisses the dialog, and the splash screen stays on top.
        app.dialogButton(DialogInterface.BUTTON_POSITIVE);
        assertNull(App.dialog());
        app.top(SplashActivity.class);
    }

    @Test
    public void tilesOpenTheirScreensAndGateMemberScreensForGuests() {
        App app = App.home();

        // Each guest tap is gated: My Plan marks dock item 1, My Provider item 2 and My ID item 3.
        assertGate(app.click(R.id.main_menu_my_plan), MyPlanMenuActivity.class, 1);
        app.back();
        assertGate(app.click(R.id.main_menu_my_provider), MyProviderMenuActivity.class, 2);
        app.back();
        assertGate(app.click(R.id.main_menu_my_id), MyIDActivity.class, 3);
        app.back();
        app.click(R.id.main_menu_provider_search).top(ProviderSearchMenuActivity.class);
        app.back();
        app.click(R.id.main_menu_contact).top(ContactMenuActivity.class);
        // The contact screen comes with a dialog that must be dismissed before going back.
        app.dialogButton(DialogInterface.BUTTON_POSITIVE);
        app.back();
        app.click(R.id.main_menu_billpay).top(BillPayActivity.class);
        assertTrue(app.texts().toString(), app.shows("About Bill Pay"));
        app.back();
        app.top(DrariVoActivity.class);
    }

    @Test
    public void tilesOpenMemberScreensDirectlyOnceLoggedIn() {
        // Logging in through the My Plan tile lets later member tiles open without the gate.
        App app = App.home().login(R.id.main_menu_my_plan, "jsmith", "Health123");
        app.top(MyPlanMenuActivity.class);
        app.back();

        app.click(R.id.main_menu_my_provider).top(MyProviderMenuActivity.class);
        app.back();
        app.click(R.id.main_menu_my_id).top(MyIDActivity.class);
        app.back();
        app.click(R.id.main_menu_provider_search).top(ProviderSearchActivity.class);
        // Provider search marks dock item 4 even when opened from a tile.
        assertEquals(4, app.selectedDockItem());
        app.agreeToEnrollmentNotice();
        assertTrue(app.texts().toString(), app.shows("Log Out"));
        app.back();
        app.click(R.id.main_menu_billpay).top(BillPayActivity.class);
        assertTrue(app.texts().toString(), app.shows("$125.00"));
    }

    @Test
    public void dockOpensOtherSectionsThroughTheSameGateAndMarksTheCurrentOne() {
        App app = App.home().click(R.id.main_menu_contact);
        app.top(ContactMenuActivity.class);
        assertEquals(5, app.selectedDockItem());
        app.dialogButton(DialogInterface.BUTTON_POSITIVE);
        // The count of started activities shows that tapping the already marked item 5 opens
        // nothing.
        int screens = app.started.size();
        app.click(R.id.dock_item_5);
        assertEquals("the current item opens nothing", screens, app.started.size());

        app.click(R.id.dock_item_4).top(ProviderSearchMenuActivity.class);
        assertEquals(4, app.selectedDockItem());
        app.click(R.id.dock_item_6).top(BillPayActivity.class);
        assertEquals(6, app.selectedDockItem());
        assertGate(app.click(R.id.dock_item_2), MyProviderMenuActivity.class, 2);

        // Signing in on the gate's login screen continues to the screen it was asked to open.
        app.signIn("rlee", "Secure456").top(MyProviderMenuActivity.class);
        assertEquals(2, app.selectedDockItem());
        app.click(R.id.dock_item_3).top(MyIDActivity.class);
        app.back();
        app.click(R.id.dock_item_1).top(MyPlanMenuActivity.class);
        assertEquals(1, app.selectedDockItem());
        assertTrue(app.texts().toString(), app.shows("R2000002"));
        app.click(R.id.dock_item_4).top(ProviderSearchActivity.class);
    }

    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("DrariVo", Context.MODE_PRIVATE);
    }

    /** The login screen is on top, asked to open the given screen, with that dock item marked. */
    private static void assertGate(App app, Class<?> target, int item) {
        LoginActivity login = app.top(LoginActivity.class);
        // The TargetClass extra names the screen the login screen opens after signing in.
        assertEquals(target, login.getIntent().getSerializableExtra("TargetClass"));
        assertEquals(item, app.selectedDockItem());
    }
}
