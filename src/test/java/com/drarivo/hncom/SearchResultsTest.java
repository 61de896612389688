package com.drarivo.hncom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import portal.PortalServer;

/**
 * Provider search results (issue 13): the search by address, current location and zip, the map
 * with its info windows, "Search This Area" and keyword filter, the list with its sorting,
 * filter and Load More, and the provider details with previous/next and map links.
 * jsmith's search (Gold HMO 20, Angeles Medical Group, doctors) finds 28 providers.
 */
@RunWith(AppTestRunner.class)
public class SearchResultsTest {

    /** The member's address search opens the map, one marker per provider, nearest first. */
    @Test
    public void searchByMyAddressShowsAMarkerPerProvider() {
        App app = App.memberSearchForm();
        GoogleMap map = search(app);
        // The first page holds 25 of the 28 providers; the other three come only through Load More
        // or Search This Area.
        assertEquals(25, map.getMarkers().size());
        assertEquals("Rachel Cohen, MD", info(map, 0, R.id.route_provider_name));
        // All 25 names differ, so no provider gets two markers.
        assertEquals(25, new HashSet<>(names(map)).size());

        // Back on the form, a specialty that matches nobody keeps the form open with its message
        // instead of opening the map.
        app.back();
        app.type(field(app, "Name or specialty"), "Podiatry");
        app.tap("Search");
        app.top(ProviderSearchActivity.class);
        assertTrue(app.texts().toString(), app.shows(app.top().getString(R.string.provider_search_invalidate_message_2)));
    }

    @Test
    public void searchByCurrentLocation() {
        // Set before the form opens. The nearest provider then changes, which shows the search
        // used the device's location and not the member's address.
        App.deviceAt(34.0522, -118.2437);
        App app = App.memberSearchForm();
        app.tap("Current Location");
        GoogleMap map = search(app);
        assertEquals(25, map.getMarkers().size());
        assertEquals("Anna Nguyen, MD", info(map, 0, R.id.route_provider_name));
    }

    @Test
    public void searchByZipCode() {
        App app = App.memberSearchForm();
        app.tap("Zip Code");
        app.type(field(app, "Zip Code"), "90026");
        GoogleMap map = search(app);
        assertEquals(Arrays.asList("Sergei Ivanov, MD", "Sofia Alvarez, MD"), names(map));
    }

    /** A marker's info window names the provider and group; tapping it opens the details. */
    @Test
    public void markerInfoWindowOpensTheDetails() {
        App app = App.memberSearchForm();
        GoogleMap map = search(app);
        assertEquals("Rachel Cohen, MD", info(map, 0, R.id.route_provider_name));
        assertEquals("Angeles Medical Group", info(map, 0, R.id.route_provider_group));
        map.getOnInfoWindowClickListener().onInfoWindowClick(map.getMarkers().get(0));
        app.settle();
        app.top(ProviderViewActivity.class);
        assertEquals("Rachel Cohen, MD", app.text(R.id.provider_name));
        assertEquals("ID# P1025", app.text(R.id.provider_id));
    }

    /** "Search This Area" adds the providers of the area shown; an empty area only says so. */
    @Test
    public void searchThisAreaAddsItsProviders() {
        App app = App.memberSearchForm();
        GoogleMap map = search(app);
        // Daniel Kim is not on the first page, so finding him later proves the area search added
        // him.
        assertFalse(names(map).contains("Daniel Kim, MD"));
        pan(map, 34.066, -118.237, 34.069, -118.231);
        app.tap("Search This Area");
        List<String> names = names(map);
        // New providers go after the 25 already shown, at positions 25 to 27.
        assertEquals(Arrays.asList("Daniel Kim, MD", "Lucia Ramos, MD", "Tunde Adeyemi, MD"), names.subList(25, 28));
        // There are 28 distinct names, so providers already on the map are not added twice.
        assertEquals(28, new HashSet<>(names).size());

        // An area with no providers only shows a toast and keeps the 28 markers.
        pan(map, 33.90, -118.60, 33.95, -118.55);
        app.tap("Search This Area");
        assertEquals("No providers found.", ShadowToast.getTextOfLatestToast());
        assertEquals(28, map.getMarkers().size());
    }

    /** The map's keyword filter searches again with the keyword; clearing it searches without. */
    @Test
    public void mapKeywordFilterSearchesAgainAndClears() {
        App app = App.memberSearchForm();
        GoogleMap map = search(app);
        filter(app, "Podiatry");
        assertEquals("No providers found.", ShadowToast.getTextOfLatestToast());
        assertEquals(25, map.getMarkers().size());

        filter(app, "Pediatrics");
        assertEquals(Arrays.asList("Grace Okafor, MD", "Julie Moreau, MD", "Lucia Ramos, MD"), names(map));
        assertTrue(app.shows("Filtered by Keyword: Pediatrics"));
        app.click(R.id.clear_filter_button);
        assertEquals(25, map.getMarkers().size());
        assertFalse(app.shows("Filtered by Keyword"));
    }

    /** The list shows each provider's name, group, phone and map link, and the counts. */
    @Test
    public void listShowsTheResults() {
        App app = list(App.memberSearchForm());
        // The range counts the loaded rows; the total counts all results.
        assertTrue(app.shows("Showing 1-25"));
        assertTrue(app.shows("of 28 Results"));
        View row = row(app, 0);
        assertEquals("Rachel Cohen, MD", text(row, R.id.provider_name));
        assertEquals("Angeles Medical Group", text(row, R.id.group_name));
        assertEquals("(213) 555-0125", text(row, R.id.tel_number));

        // A row's map link opens a map with that provider only.
        app.click(row.findViewById(R.id.map));
        assertEquals(Arrays.asList("Rachel Cohen, MD"), names(map(app)));
        app.back();
        app.click(R.id.activity_button);
        app.top(ProviderSearchMapActivity.class);
    }

    /**
     * Scrolling up builds row 9 after row 10; both are Neurology, so the header belongs on row 9
     * only, in the color of the tenth header.
     */
    @Test
    public void listHeadersFollowTheListOrderScrollingUp() {
        App app = list(App.memberSearchForm());
        // Row 10 is built before row 9, as when scrolling up. The header has to move to row 9 and
        // leave row 10 bare.
        row(app, 10);
        row(app, 9);
        assertEquals(Arrays.asList("Neurology ff5f8926", ""), headers(app));
    }

    /** Distance, A-Z and Z-A fetch the list again in that order; the active one is bold. */
    @Test
    public void sortingFetchesTheListInThatOrder() {
        App app = list(App.memberSearchForm());
        assertTrue(bold(app.view(R.id.distance_button)));
        app.click(R.id.alpha_button);
        assertEquals("Tunde Adeyemi, MD", rows(app).get(0));
        assertTrue(bold(app.view(R.id.alpha_button)));
        assertFalse(bold(app.view(R.id.distance_button)));
        // Z-A is tapped by its label; afterwards the A-Z button is no longer bold.
        app.tap("Z-A");
        assertEquals("Luis Vargas, DO", rows(app).get(0));
        assertFalse(bold(app.view(R.id.alpha_button)));
        app.click(R.id.distance_button);
        assertEquals("Rachel Cohen, MD", rows(app).get(0));
        assertTrue(bold(app.view(R.id.distance_button)));
    }

    /** The list's keyword filter narrows the list and clears; a keyword matching nobody says so. */
    @Test
    public void listKeywordFilterNarrowsAndClears() {
        App app = list(App.memberSearchForm());
        filter(app, "Podiatry");
        assertEquals("No providers found.", ShadowToast.getTextOfLatestToast());
        // A keyword that matches nobody keeps all 25 rows rather than emptying the list.
        assertEquals(25, rows(app).size());

        filter(app, "Pediatrics");
        assertEquals(Arrays.asList("Grace Okafor, MD", "Julie Moreau, MD", "Lucia Ramos, MD"), rows(app));
        assertTrue(app.shows("Showing 1-3"));
        assertTrue(app.shows("of 3 Results"));
        assertTrue(app.shows("Filtered by Keyword: Pediatrics"));
        app.click(R.id.clear_filter_button);
        assertEquals(25, rows(app).size());
        assertTrue(app.shows("of 28 Results"));
        assertFalse(app.shows("Filtered by Keyword"));
    }

    /** Load More appends the next page, skipping nobody (the search's start is 0-based). */
    @Test
    public void loadMoreAppendsTheNextPage() {
        App app = list(App.memberSearchForm());
        // Load More is tapped only after scrolling to row 24, the 25th and last row of the first
        // page.
        row(app, 24);
        app.tap("Load More");
        List<String> rows = rows(app);
        // 25 + 3 = 28 rows, all different. The next page starts at 0-based index 25, so nobody is
        // skipped or repeated.
        assertEquals(28, rows.size());
        assertEquals(28, new HashSet<>(rows).size());
        assertTrue(app.shows("Showing 1-28"));
        // With the last row in view and nothing left to load, Load More is gone.
        row(app, 27);
        assertFalse(app.shows("Load More"));
    }

    /** A row opens the provider's details, loaded from the portal. */
    @Test
    public void detailsShowTheProvider() {
        // Current location makes Anna Nguyen the first row.
        App.deviceAt(34.0522, -118.2437);
        App app = App.memberSearchForm();
        app.tap("Current Location");
        list(app);
        tapRow(app, 0);
        app.top(ProviderViewActivity.class);
        assertEquals("Anna Nguyen, MD", app.text(R.id.provider_name));
        assertEquals("Angeles Medical Group", app.text(R.id.group_name));
        assertEquals("(213) 555-0101", app.text(R.id.tel_number));
        assertEquals("100 N Main St, Suite 110\nLos Angeles, CA 90012", app.text(R.id.address));
        assertEquals("Mon-Fri 8:00 AM - 5:00 PM", app.text(R.id.office_hours));
        assertTrue(app.text(R.id.particpating_plans).contains("Gold HMO 20"));
        assertEquals("Female", app.text(R.id.gender));
        assertEquals("Spanish", app.text(R.id.additional_language));
        assertEquals("Family Practice", app.text(R.id.specialties));
        assertEquals("Board certified: American Board of Family Medicine", app.text(R.id.board_certifications));
        assertEquals("My PCP", app.text(R.id.my_pcp_label));
        assertEquals("ID# P1001", app.text(R.id.provider_id));
        assertEquals("Accepting new patients", app.text(R.id.accept_new_patients));
    }

    /** Previous/next step through the results; there is no previous before the first. */
    @Test
    public void previousAndNextStepThroughTheResults() {
        App app = list(App.memberSearchForm());
        String second = rows(app).get(1);
        tapRow(app, 0);
        // The count covers the 25 loaded rows, not all 28 results.
        assertEquals("1 of 25", app.text(R.id.provider_numbers));
        assertFalse(app.view(R.id.prev_provider).isShown());
        app.click(R.id.next_provider);
        assertEquals("2 of 25", app.text(R.id.provider_numbers));
        assertEquals(second, app.text(R.id.provider_name));
        app.click(R.id.prev_provider);
        assertEquals("Rachel Cohen, MD", app.text(R.id.provider_name));
        assertFalse(app.view(R.id.prev_provider).isShown());
    }

    /** The details' map link and a site's address open the map on that provider. */
    @Test
    public void detailsMapLinksOpenTheMapOnTheProvider() {
        App app = list(App.memberSearchForm());
        tapRow(app, 0);
        app.click(R.id.map);
        GoogleMap map = map(app);
        assertEquals(Arrays.asList("Rachel Cohen, MD"), names(map));
        assertEquals(new LatLng(34.0507, -118.2657).toString(), map.getMarkers().get(0).getPosition().toString());
        app.back();
        app.click(R.id.address);
        assertEquals(Arrays.asList("Rachel Cohen, MD"), names(map(app)));
    }

    /** Without the portal the details say they could not be loaded. */
    @Test
    public void detailsWithoutThePortalSaySo() {
        App app = list(App.memberSearchForm());
        // Stopped only around the tap. The finally block restarts it even if the tap throws, so
        // later tests still have a portal.
        PortalServer.stop();
        try {
            tapRow(app, 0);
        } finally {
            PortalServer.start();
        }
        app.top(ProviderViewActivity.class);
        assertEquals(app.top().getString(R.string.provider_search_load_provider_error), ShadowToast.getTextOfLatestToast());
        assertTrue(app.shows(app.top().getString(R.string.load_error)));
    }

    /**
     * While the portal answers with an error status, the map's filter and the list's sorting say
     * they could not load and Load More adds nothing; what is shown stays.
     */
    @Test
    public void portalErrorsKeepTheResultsShown() {
        App app = App.memberSearchForm();
        GoogleMap map = search(app);
        // A static flag, reset in the finally block so it cannot leak into other tests.
        PortalServer.maintenance = true;
        try {
            filter(app, "Pediatrics");
            assertEquals(25, map.getMarkers().size());
            assertTrue(app.shows(app.top().getString(R.string.load_error)));
            // Dismiss the error, switch to the list, then sort A-Z while the portal still fails.
            app.dialogButton(DialogInterface.BUTTON_POSITIVE).click(R.id.activity_button).click(R.id.alpha_button);
            assertTrue(app.shows(app.top().getString(R.string.load_error)));
            app.dialogButton(DialogInterface.BUTTON_POSITIVE);
            // Load More shows only with the last row in view. The failing fetch must add no rows.
            row(app, 24);
            app.tap("Load More");
            assertEquals(25, rows(app).size());
        } finally {
            PortalServer.maintenance = false;
        }
    }

    private static GoogleMap search(App app) {
        app.tap("Search");
        return map(app);
    }

    /** The search's map, then its list through the title button. */
    private static App list(App app) {
        search(app);
        app.click(R.id.activity_button);
        app.top(ProviderSearchSearchResultsActivity.class);
        return app;
    }

    private static GoogleMap map(App app) {
        return app.top(ProviderSearchMapActivity.class).map;
    }

    /** What the info window of the map's n-th marker shows in the given view. */
    private static String info(GoogleMap map, int n, int id) {
        View window = map.getInfoWindowAdapter().getInfoWindow(map.getMarkers().get(n));
        return ((TextView) window.findViewById(id)).getText().toString();
    }

    private static List<String> names(GoogleMap map) {
        List<String> names = new ArrayList<>();
        for (int n = 0; n < map.getMarkers().size(); n++) {
            names.add(info(map, n, R.id.route_provider_name));
        }
        return names;
    }

    /** The user moves the map to show this area. */
    private static void pan(GoogleMap map, double swLat, double swLng, double neLat, double neLng) {
        LatLngBounds area = new LatLngBounds(new LatLng(swLat, swLng), new LatLng(neLat, neLng));
        map.moveCamera(CameraUpdateFactory.newLatLngBounds(area, 0, 0, 0));
    }

    /** Filter (unless its field is open), the keyword, Apply (map or list). */
    private static void filter(App app, String keyword) {
        // Filter is clicked only while the field is hidden, so a second call types into the field
        // already open.
        if (!app.view(R.id.filterEdit).isShown()) {
            app.click(R.id.filter_button);
        }
        app.type(app.view(R.id.filterEdit), keyword);
        app.click(R.id.button4);
    }

    /** The providers the list holds, in order. */
    private static List<String> rows(App app) {
        ListView list = app.view(R.id.provider_list);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getCount(); i++) {
            // Reads the adapter's items, so rows not on screen count too, unlike headers().
            rows.add(((ProviderInfo) list.getItemAtPosition(i)).getProviderName());
        }
        return rows;
    }

    /** Each row shown: its specialty header's text and color, or "" for none. */
    private static List<String> headers(App app) {
        ListView list = app.view(R.id.provider_list);
        List<String> headers = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // A row's first child is its header only when it is a TextView. Its background must be
            // a ColorDrawable, or the cast throws.
            View first = ((ViewGroup) list.getChildAt(i)).getChildAt(0);
            headers.add(first instanceof TextView ? ((TextView) first).getText() + " "
                    + Integer.toHexString(((ColorDrawable) first.getBackground()).getColor()) : "");
        }
        return headers;
    }

    /** Scrolls the list to the row and returns it as shown. */
    private static View row(App app, int position) {
        ListView list = app.view(R.id.provider_list);
        list.setSelection(position);
        app.settle();
        // Child indexes start at the first visible row; an index outside the shown children gives
        // null.
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    private static void tapRow(App app, int position) {
        ListView list = app.view(R.id.provider_list);
        // The clicked view is the row as shown, and the id comes from the adapter, as a real tap
        // passes them.
        list.performItemClick(row(app, position), position, list.getItemIdAtPosition(position));
        app.settle();
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static boolean bold(TextView view) {
        // Only the default bold face counts; a bold face of another family reads as not bold.
        return Typeface.DEFAULT_BOLD.equals(view.getTypeface());
    }

    /** The shown text field with this hint. */
    private static EditText field(App app, String hint) {
        // String.valueOf turns a missing hint into "null", so fields without a hint are skipped
        // rather than throwing.
        View view = app.find(v -> v instanceof EditText && hint.equals(String.valueOf(((EditText) v).getHint())));
        assertTrue("no field " + hint, view != null);
        return (EditText) view;
    }
}
