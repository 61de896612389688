/*
 * Robolectric tests of the My Provider screens, each logging in as jsmith through the main menu
 * tile and reaching the member list for the policy. Favourites are seeded before login by writing
 * the app's shared preferences directly, one semicolon-separated string per member keyed by the
 * upper-case member name. Tests then follow the member list to a member page, a provider's details
 * and map, and the provider search, and check shown texts, toasts and the favourite button's
 * label. One test stops the local PortalServer only for opening a page and restarts it in a
 * finally block before the assertions.
 */
package com.drarivo.hncom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import com.google.android.gms.maps.model.LatLng;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import portal.PortalServer;

/**
 * My Provider: the policy members with their physician counts, a member's PCP and favourites,
 * their details and map, and adding and removing favourites (issue 10).
 */
@RunWith(AppTestRunner.class)
public class MyProviderTest {
    /**
     * Saved favourite entries in the stored format: comma-separated fields whose first is the
     * provider ID.
     */
    private static final String RAVI_PATEL = "P1002,I,CA,HMO1,G100";
    private static final String URGENT_CARE = "U2001,A,CA,HMO1,G100";
    private static final String HOSPITAL = "H3001,H,CA,HMO1,G100";

    @Test
    public void membersAreListedWithTheirPhysicianCounts() {
        // The count is PCP plus favourites: Jane has a PCP and none seeded, giving 1; John has no
        // PCP and two favourites, giving 2; Emma has a PCP, giving 1.
        favourites("JOHN SMITH", RAVI_PATEL + ";" + URGENT_CARE);
        App app = myProvider();
        List<String> rows = new ArrayList<>();
        // collect gathers the texts under the container in screen order, so names and counts
        // alternate.
        App.collect(app.view(R.id.member_list_container), rows);
        assertEquals(List.of("Jane Smith", "Physicians: 1", "John Smith", "Physicians: 2",
                "Emma Smith", "Physicians: 1"), rows);
    }

    @Test
    public void memberShowsPcpAndFavouritesOrTheNotice() {
        favourites("JANE SMITH", RAVI_PATEL + ";" + HOSPITAL);
        App app = myProvider().tap("Jane Smith");
        app.top(MyProviderFamilyMemberActivity.class);
        List<String> shown = app.texts();
        // The text right after the Primary Care Physician header is the PCP, and the favourites
        // header must come after the PCP.
        assertEquals(shown.toString(), "Anna Nguyen, MD", shown.get(shown.indexOf("Primary Care Physician") + 1));
        assertTrue(shown.toString(), shown.indexOf("Favorite Providers") > shown.indexOf("Anna Nguyen, MD"));
        assertTrue(shown.toString(), shown.contains("Ravi Patel, MD") && shown.contains("Civic Center General Hospital"));
        assertFalse(app.view(R.id.no_favorites).isShown());

        // John has no PCP: his health plan ID instead, and no favourites yet.
        app.back().tap("John Smith");
        shown = app.texts();
        assertTrue(shown.toString(), shown.contains("Health Plan ID") && shown.contains("R1000001-02"));
        assertFalse(shown.toString(), shown.contains("Primary Care Physician") || shown.contains("Favorite Providers"));
        assertTrue(app.view(R.id.no_favorites).isShown());

        // Without the portal Jane's page opens with her PCP from her medical group and no favourites.
        app.back();
        // The portal is down only while the page opens; the assertions after the finally read what
        // that opening produced.
        PortalServer.stop();
        try {
            app.tap("Jane Smith").top(MyProviderFamilyMemberActivity.class);
        } finally {
            PortalServer.start();
        }
        shown = app.texts();
        assertTrue(shown.toString(), shown.contains("Primary Care Physician"));
        assertFalse(shown.toString(), shown.contains("Ravi Patel, MD"));
    }

    @Test
    public void pcpAndFavouriteOpenTheirDetailsAndMap() {
        favourites("JANE SMITH", URGENT_CARE);
        App app = myProvider().tap("Jane Smith").tap("Anna Nguyen, MD");
        app.top(ProviderViewActivity.class);
        assertEquals("ID# P1001", app.text(R.id.provider_id));
        assertTrue(app.view(R.id.practitioner_section).isShown());
        // The map shows a single marker at the PCP's coordinates.
        app.click(R.id.map);
        List<com.google.android.gms.maps.model.Marker> markers = app.top(ProviderSearchMapActivity.class).map.getMarkers();
        assertEquals(1, markers.size());
        assertEquals(new LatLng(34.0554, -118.2445), markers.get(0).getPosition());

        // A favourite that is not a doctor shows without the practitioner section.
        app.back().back().tap("Downtown Urgent Care").top(ProviderViewActivity.class);
        assertEquals("Downtown Urgent Care", app.text(R.id.provider_name));
        assertFalse(app.view(R.id.practitioner_section).isShown());
    }

    @Test
    public void searchLinkFindsAProviderToAddToTheMembersFavourites() {
        // Places the device in Los Angeles, so a Current Location search finds providers there.
        App.deviceAt(34.0522, -118.2437);
        App app = myProvider().tap("John Smith").click(R.id.provider_search_link_container);
        app.top(ProviderSearchActivity.class);
        app.agreeToEnrollmentNotice().tap("Current Location").tap("Search").top(ProviderSearchMapActivity.class);
        app.click(R.id.activity_button).top(ProviderSearchSearchResultsActivity.class);
        ListView list = app.view(R.id.provider_list);
        // Clicks the first result row; settle lets the detail screen's loading finish.
        list.performItemClick(list.getChildAt(0), 0, 0);
        app.settle().top(ProviderViewActivity.class);
        String name = app.text(R.id.provider_name);
        assertEquals("Add to Favorites", app.text(R.id.add_to_favorites_button));
        app.click(R.id.add_to_favorites_button);
        assertEquals("Added to favorites.", ShadowToast.getTextOfLatestToast());
        assertEquals("Remove from Favorites", app.text(R.id.add_to_favorites_button));

        // Back on John's page the new favourite shows with its medical group.
        app.back().back().back().back().top(MyProviderFamilyMemberActivity.class);
        List<String> shown = app.texts();
        assertEquals(shown.toString(), "Angeles Medical Group", shown.get(shown.indexOf(name) + 1));
        assertFalse(app.view(R.id.no_favorites).isShown());
        List<String> rows = new ArrayList<>();
        App.collect(app.back().view(R.id.member_list_container), rows);
        // John had no PCP and no favourites, so the one just added gives the count 1.
        assertEquals("Physicians: 1", rows.get(rows.indexOf("John Smith") + 1));
    }

    @Test
    public void favouriteIsRemovedAndTheTwentiethIsTheLast() {
        // Builds twenty entries, P1002 to P1021; the separator goes only before the second and
        // later entries, so the string has no leading semicolon.
        StringBuilder twenty = new StringBuilder();
        for (int id = 1002; id <= 1021; id++) {
            twenty.append(twenty.length() == 0 ? "" : ";").append("P").append(id).append(",I,CA,HMO1,G100");
        }
        favourites("JANE SMITH", twenty.toString());
        favourites("EMMA SMITH", RAVI_PATEL);
        // Anna's ID, P1001, is not among the twenty, so adding her would make 21: the toast
        // refuses it and the label stays unchanged.
        App app = myProvider().tap("Jane Smith").tap("Anna Nguyen, MD").click(R.id.add_to_favorites_button);
        assertEquals("You can save up to 20 favorite providers.", ShadowToast.getTextOfLatestToast());
        assertEquals("Add to Favorites", app.text(R.id.add_to_favorites_button));

        // Emma's single seeded favourite is removed, leaving her with no favourites.
        app.back().back().tap("Emma Smith").tap("Ravi Patel, MD");
        assertEquals("Remove from Favorites", app.text(R.id.add_to_favorites_button));
        app.click(R.id.add_to_favorites_button);
        assertEquals("Removed from favorites.", ShadowToast.getTextOfLatestToast());
        assertEquals("Add to Favorites", app.text(R.id.add_to_favorites_button));

        // Emma's page keeps her PCP and shows the notice alone in place of the favourite.
        List<String> shown = app.back().texts();
        assertTrue(shown.toString(), shown.contains("Grace Okafor, MD") && app.view(R.id.no_favorites).isShown());
        assertFalse(shown.toString(), shown.contains("Ravi Patel, MD") || shown.contains("Favorite Providers"));
    }

    /** From the app's start through the login to the My Provider member list. */
    private static App myProvider() {
        App app = App.home().login(R.id.main_menu_my_provider, "jsmith", "Health123");
        app.top(MyProviderMenuActivity.class);
        return app;
    }

    /** Saved favourites on the device, the way the app keeps them for a member. */
    private static void favourites(String member, String entries) {
        // commit writes synchronously, so the entries are stored before login opens the screens
        // that read them.
        RuntimeEnvironment.getApplication().getSharedPreferences("DrariVo", 0).edit()
                .putString(member + "_Favorites", entries).commit();
    }
}
