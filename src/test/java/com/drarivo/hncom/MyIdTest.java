package com.drarivo.hncom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.widget.SlidingDrawer;

import org.junit.Test;
import org.junit.runner.RunWith;

import portal.PortalServer;

/**
 * My ID card (issue 11): the front and back of the card and the cards of the other members of
 * the policy, reached from the main menu through the login.
 */
@RunWith(AppTestRunner.class)
public class MyIdTest {

    @Test
    public void cardShowsTheFrontAndTurnsToTheBackAndFront() {
        App app = App.home().login(R.id.main_menu_my_id, "jsmith", "Health123");
        app.top(MyIDActivity.class);
        // Member id "01 01" is the policy holder's own; the other members show theirs while plan
        // and subscriber id stay the same.
        assertFront(app, "Jane Smith", "01 01");

        app.click(R.id.back_button);
        assertFalse(app.view(R.id.my_id_front).isShown());
        assertEquals("1-800-555-0170", app.text(R.id.all_inquiries_numbers));
        assertEquals("711", app.text(R.id.tty_numbers));
        assertEquals("www.member-portal.example", app.text(R.id.website));
        assertEquals("Member Claims, PO Box 1020, Los Angeles, CA 90012", app.text(R.id.claims_address));

        app.click(R.id.front_button);
        assertTrue(app.view(R.id.my_id_front).isShown());
        assertFront(app, "Jane Smith", "01 01");
    }

    @Test
    public void choosingAMemberInTheDrawerShowsThatMembersFront() {
        App app = App.home().login(R.id.main_menu_my_id, "jsmith", "Health123");
        app.top(MyIDActivity.class);
        SlidingDrawer drawer = app.view(R.id.drawer);
        // The drawer animates; its rows are tapped only once it reports open.
        app.click(R.id.drawer_handle).waitFor("the drawer to open", drawer::isOpened);

        app.tap("Emma Smith");
        app.waitFor("the drawer to close", () -> !drawer.isOpened());
        assertFront(app, "Emma Smith", "03 03");
        app.click(R.id.drawer_handle).waitFor("the drawer to open", drawer::isOpened);
        app.tap("John Smith");
        assertFront(app, "John Smith", "02 02");
    }

    /**
     * The card is fetched when My ID opens, not at login: with the portal down the load error
     * shows over an empty card, and nothing is kept, so opening My ID again once the portal is
     * back shows the card.
     */
    @Test
    public void portalDownWhenTheCardLoadsShowsTheErrorAndReopeningLoads() {
        App app = App.home().login(R.id.main_menu_my_plan, "jsmith", "Health123");
        app.top(MyPlanMenuActivity.class);
        // Stopped after login but before My ID opens, since the card is fetched only when My ID
        // opens.
        PortalServer.stop();
        try {
            app.click(R.id.dock_item_3).top(MyIDActivity.class);
            assertTrue(app.texts().toString(), app.shows("The information could not be loaded."));
            // The card stays empty: nothing from an earlier load fills it.
            assertEquals("", app.text(R.id.name));
            app.dialogButton(DialogInterface.BUTTON_POSITIVE);
        } finally {
            PortalServer.start();
        }
        // Leaving and reopening My ID starts a new fetch, now with the portal up.
        app.back().top(MyPlanMenuActivity.class);
        app.click(R.id.dock_item_3).top(MyIDActivity.class);
        assertFront(app, "Jane Smith", "01 01");
    }

    private static void assertFront(App app, String name, String memberId) {
        assertTrue(app.view(R.id.my_id_front).isShown());
        assertEquals(name, app.text(R.id.name));
        assertEquals("Gold HMO 20", app.text(R.id.plan));
        // The subscriber id is the same on every member's card.
        assertEquals("R1000001", app.text(R.id.subscriber_id));
        assertEquals(memberId, app.text(R.id.member_id));
        assertEquals("610999", app.text(R.id.rx_bin));
        assertEquals("MBRRX Portal Rx Services", app.text(R.id.rx_pcn));
    }
}
