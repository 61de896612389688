/*
 * Shows search results as provider markers on a Google map and lets the user repeat the search
 * from the map. onCreate takes the initial provider list, address index and location from the
 * launching intent, builds the view model from search criteria held by the application, and asks
 * for the map asynchronously. onMapReady then installs the info window and its click handler and
 * draws the first markers. Each search runs doSearch, then callSearch on a Retrofit call, then
 * parseResult and populateProviders, which share markerToProviderInfo and providerList with the
 * info window. onPause writes the criteria back to the application, and onResume refreshes the
 * view model and tracks the screen.
 */
package com.drarivo.hncom;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.adobe.mobile.Analytics;
import com.adobe.mobile.Config;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.drarivo.hncom.databinding.RouteBinding;
import com.drarivo.hncom.providersearch.SearchUtil;
import com.drarivo.hncom.providersearch.model.SearchCriteria;
import com.drarivo.hncom.providersearch.model.SortType;
import com.drarivo.hncom.providersearch.viewmodel.MapViewModel;
import com.drarivo.hncom.service.BoundingBoxParam;
import com.drarivo.hncom.service.DrariVoService;
import com.drarivo.hncom.service.SolrParam;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import retrofit2.Call;
import retrofit2.HttpException;
import retrofit2.Response;

/**
 * redoSearch and removeEditKeywordFocus come from MapViewModel.MapActivity, while onClick and
 * onMapReady come from the two listener interfaces.
 */
public class ProviderSearchMapActivity extends FragmentActivity implements View.OnClickListener, OnMapReadyCallback, MapViewModel.MapActivity {
    /**
     * The class and event names fill the first two placeholders of each Logger format string.
     */
    private static final String CLASS_NAME = "ProviderSearchMapActivity";
    private static final String EVENT_NAME_ON_CREATE = "onCreate";
    private static final String EVENT_NAME_DO_PROVIDER_SEARCH = "doProviderSearch";
    private static final String EVENT_NAME_EXTRACT_CENTER = "extractCenter";

    /**
     * Null until onMapReady runs, which is why onClick checks it before searching.
     */
    GoogleMap map;
    HashMap<LatLng, ArrayList<ProviderInfo>> geoPointProviderMap;
    /**
     * Filled in populateProviders so the info window and its click handler can find the provider
     * behind a tapped marker; emptied with the markers when parseResult clears the map.
     */
    private HashMap<Marker, ProviderInfo> markerToProviderInfo = new HashMap<>();
    /**
     * Starts as the intent's list and is replaced by every non-empty search result, whether or not
     * the old markers are cleared.
     */
    ArrayList<ProviderInfo> providerList;
    private final int POPUP_OFFSET_Y = -20;
    /**
     * Captured once in onCreate and handed to the security check on every resume.
     */
    private String lastLoginName;
    LatLng center;
    boolean fromMyProvider;
    LatLng firstProvider;
    LatLng myLocation;
    /**
     * Selects which entry of each provider's address list gives the marker position; every
     * provider shown must have more than addressIndex addresses, or the list lookup throws.
     */
    int addressIndex;
    /**
     * Set in onCreate and rebuilt in onResume only when it is still null.
     */
    private MapViewModel viewModel;
    private RouteBinding binding;
    Button activityButton;
    TextView activityTitle;
    Button redoSearchButton;

    //region Lifecycle events

    @Override
    protected void onCreate( final Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );

        // Everything this screen shows sits in the dock view's scroll container, where the route
        // layout is inflated below.
        final DockView dockView = new DockView( this, 4 );
        final ViewGroup mainContentView = dockView.getScrollContainer();

        // Window features must be requested before setContentView, while setFeatureInt can only
        // pick the custom title layout after it.
        requestWindowFeature( Window.FEATURE_CUSTOM_TITLE );
        setContentView( dockView );
        this.getWindow().setFeatureInt(
                Window.FEATURE_CUSTOM_TITLE, R.layout.map_title );

        // Attaching to the scroll container makes the binding's root part of the dock view, and
        // the view model set next drives its bound fields.
        binding = DataBindingUtil.inflate( getLayoutInflater(), R.layout.route, mainContentView, true);

        HNApplication app = (HNApplication) getApplication();
        SearchCriteria searchCriteria = app.getSearchCriteria();

        // The criteria come from the application, which onPause updates, so a new instance starts
        // from the criteria the last pause saved.
        viewModel = new MapViewModel( this, searchCriteria );
        binding.setViewModel( viewModel );

        fromMyProvider = Session.SESSION.isFromMyProvider();

        activityButton = ( Button ) findViewById( R.id.activity_button );
        activityTitle = ( TextView ) findViewById( R.id.activity_title );
        activityTitle.setText("");
        activityButton.setText("List");
        activityButton.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //make intent to go to search results
                Intent i = new Intent( ProviderSearchMapActivity.this, ProviderSearchSearchResultsActivity.class);
                // Passes ProviderCommon.currentProviderList, which parseResult only updates on a
                // search that clears markers, so it can differ from providerList after a
                // bounding-box search.
                i.putExtra("ProviderListForDisplay", ProviderCommon.currentProviderList);
                startActivity(i);
            }
        });

        redoSearchButton = (Button) findViewById(R.id.redo_search_button);
        // The activity handles this click itself, and onClick compares the view with
        // redoSearchButton.
        redoSearchButton.setOnClickListener( this );

        // May be null if the launching intent carried no list; populateProviders then adds no
        // markers.
        providerList = ( ArrayList<ProviderInfo> ) getIntent( ).getSerializableExtra( "ProviderListForDisplay" );
        addressIndex = getIntent().getIntExtra("AddressIndex", 0);
        // Null when the extra is missing or has no comma; a part that fails to parse becomes 0
        // degrees.
        myLocation = parseGeoPoint( getIntent().getStringExtra("myLocation"));

        Logger.debugWebService( "%s.%s: myLocation='%s'.", CLASS_NAME, EVENT_NAME_ON_CREATE, myLocation );

        this.lastLoginName = Session.SESSION.getSafeLoginName();

        // Gives the Adobe Mobile SDK the application context before onResume starts collecting
        // lifecycle data.
        Config.setContext(this.getApplicationContext());
        Config.setDebugLogging( true );
        Config.setDebugLogging( true );

        SupportMapFragment mapFragment = ( SupportMapFragment ) getSupportFragmentManager( ).findFragmentById( R.id.maps );

        // onMapReady runs later with the map; until then map stays null and the redo button does
        // nothing.
        mapFragment.getMapAsync( this );

    } //onCreate

    @Override
    public void onMapReady( GoogleMap googleMap ) {
        // Store a reference of the google map object
        map = googleMap;

        // Because getInfoWindow always returns a view, the Maps API uses it as the whole window
        // and never asks getInfoContents.
        map.setInfoWindowAdapter( new GoogleMap.InfoWindowAdapter( ) {
            @Override
            public View getInfoWindow( final Marker marker ) {
                // Markers come from populateProviders, which records each one's provider here, and
                // parseResult clears both together.
                final ProviderInfo providerInfo = markerToProviderInfo.get( marker );

                final View view = getLayoutInflater( ).inflate( R.layout.provider_info_window, null );

                final ImageView providerGenderImge = ( ImageView ) view.findViewById( R.id.route_provider_gender );
                providerGenderImge.setImageResource( getProviderImageResource( providerInfo ) );

                final TextView providerNameTextView = ( TextView ) view.findViewById( R.id.route_provider_name );
                providerNameTextView.setText( providerInfo.getProviderName( ) );

                final TextView providerGroupTextView = ( TextView ) view.findViewById( R.id.route_provider_group );
                final String medicalGroupForSelectedAddressIndex = providerInfo.getMedicalGroupsForDisplay( );
                // The group row is hidden when the value is null, as parseResult sets it for
                // medical group plans, or when it is the literal text "null".
                if ( medicalGroupForSelectedAddressIndex != null && !medicalGroupForSelectedAddressIndex.equals ( "null" ) ) {
                    providerGroupTextView.setText( medicalGroupForSelectedAddressIndex );
                } else {
                    providerGroupTextView.setVisibility( View.GONE );
                }

                return view;
            }

            @Override
            public View getInfoContents( final Marker marker ) {
                return null;
            }
        } );

        // Tapping the window opens the provider view with a one-element list under the same extra
        // key the list screen uses.
        map.setOnInfoWindowClickListener( new GoogleMap.OnInfoWindowClickListener( ) {
            @Override
            public void onInfoWindowClick( final Marker marker ) {
                final ProviderInfo providerInfo = markerToProviderInfo.get( marker );

                final Intent intent = new Intent( ProviderSearchMapActivity.this, ProviderViewActivity.class );
                final ArrayList<ProviderInfo> selectedProviderInfo = new ArrayList<ProviderInfo>( );
                selectedProviderInfo.add( providerInfo );
                intent.putExtra( "ProviderListForDisplay", selectedProviderInfo );
                startActivity( intent );
            }
        } );

        // The Maps API needs location permission granted before this call.
        map.setMyLocationEnabled( true );

        // The first markers jump into view without animation; later search results animate.
        populateProviders( map, providerList, false);

    }

    //endregion

    private int getProviderImageResource( final ProviderInfo providerInfo ) {
        return genderIconResource( providerInfo.getGender( ), providerInfo.getProviderType( ) );
    }

    /**
     * Adds one marker per provider and fits the camera around all of them.
     */
    private void populateProviders( final GoogleMap map, final ArrayList<ProviderInfo> providerInfoList, final boolean animate ) {

        // A missing or empty list leaves the camera as is, since LatLngBounds.Builder.build() throws
        // when no point was included.
        if ( providerInfoList == null || providerInfoList.size( ) == 0 ) {
            return;
        }

        final LatLngBounds.Builder boundsBuilder = LatLngBounds.builder();

        for ( final ProviderInfo providerInfo : providerInfoList ) {
            // The bounds point and the marker position built in markerOptions both come from the
            // address at addressIndex.
            final double latitude = providerInfo.getAddress( ).get( addressIndex ).getLatitude();
            final double longitude = providerInfo.getAddress().get( addressIndex ).getLongitude();

            boundsBuilder.include(new LatLng(latitude, longitude));

            final Marker marker = map.addMarker( markerOptions( providerInfo ) );
            // New markers are added on top of any already on the map; only parseResult's clearing
            // path removes old ones and their lookup entries.
            markerToProviderInfo.put( marker, providerInfo );
        }

        // Small bounds are widened so a single provider does not zoom the camera all the way in.
        final LatLngBounds latLngBounds = adjustBoundsForMaxZoomLevel( boundsBuilder.build() );

        final int screenWidth = getResources().getDisplayMetrics().widthPixels;
        final int screenHeight = getResources().getDisplayMetrics().heightPixels;
        // The padding is 12% of the display width, for example 129 pixels on a 1080-pixel-wide
        // display (1080 × 0.12 = 129.6, truncated).
        final int padding = ( int ) ( screenWidth * 0.12 );

        // The bounds are fitted into a box the size of the whole display, not of the map view.
        final CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngBounds(latLngBounds, screenWidth, screenHeight, padding);
        // Search results animate, while the first draw from onMapReady moves at once.
        if ( animate ) {
            map.animateCamera(cameraUpdate);
        } else {
            map.moveCamera(cameraUpdate);
        }

    } //populateProviders

    /**
     * Widens a too-narrow box to a fixed span on one axis, keeping its centre.
     */
    private LatLngBounds adjustBoundsForMaxZoomLevel( final LatLngBounds latLngBounds) {
        final LatLng southWestPoint = latLngBounds.southwest;
        final LatLng northEastPoint = latLngBounds.northeast;
        LatLngBounds newBounds = latLngBounds;

        final double latSpan = Math.abs( southWestPoint.latitude - northEastPoint.latitude );
        final double lonSpan = Math.abs( southWestPoint.longitude - northEastPoint.longitude );
        final double MIN_SPAN = 0.02;

        // Each side moves out by MIN_SPAN minus half the span, so the new span is always 0.04
        // degrees: a span of 0.01 moves each side by 0.015, and a single point moves each side by
        // 0.02.
        if (latSpan < MIN_SPAN) {
            final LatLng newSouthWestPoint = new LatLng(southWestPoint.latitude - (MIN_SPAN - latSpan / 2.0), southWestPoint.longitude);
            final LatLng newNorthEastPoint = new LatLng(northEastPoint.latitude + (MIN_SPAN - latSpan / 2.0), northEastPoint.longitude);
            newBounds = new LatLngBounds(newSouthWestPoint, newNorthEastPoint);
        } else if (lonSpan < MIN_SPAN) {
            final LatLng newSouthWestPoint = new LatLng(southWestPoint.latitude, southWestPoint.longitude - (MIN_SPAN - lonSpan / 2.0));
            final LatLng newNorthEastPoint = new LatLng(northEastPoint.latitude, northEastPoint.longitude + (MIN_SPAN - lonSpan / 2.0));
            newBounds = new LatLngBounds(newSouthWestPoint, newNorthEastPoint);
        }

        return newBounds;
    } //adjustBoundsForMaxZoomLevel

    private void drawCenterAndZoom( ) {
        Logger.debugUserInterface( "%s.%s: center is '%s'.", CLASS_NAME, EVENT_NAME_ON_CREATE, center );

        Set<LatLng> keys = geoPointProviderMap.keySet();

        int numberProviders = 0;
        int latSpan = 0;
        int lonSpan = 0;
        for ( LatLng key : keys ) {
            Logger.debugUserInterface( "%s.%s: Before calculating distance for point '%s', numberProviders=%d, latSpan=%d, lonSpan=%d.", CLASS_NAME, EVENT_NAME_ON_CREATE, key, numberProviders, latSpan, lonSpan );

            numberProviders += geoPointProviderMap.get( key ).size( );
            Logger.debugUserInterface( "%s.%s: After calculating distance for point '%s', numberProviders=%d, latSpan=%d, lonSpan=%d.", CLASS_NAME, EVENT_NAME_ON_CREATE, key, numberProviders, latSpan, lonSpan );
            if ( numberProviders >= 2 ) {
                break;
            }
        }


    } //drawCenterAndZoom

    /**
     * Converts degrees to micro-degrees, truncating toward zero: 12.5 becomes 12500000 and
     * -0.0000015 becomes -1.
     */
    private int million( final double d ) {
        return ( int ) ( d * 1000000 );
    } //million

    public void onClick( View v ) {
        // The visible area is only known once the map is ready.
        if ( v == redoSearchButton && map != null ) {
            // The redo button searches inside the visible region and keeps the markers already
            // shown.
            doProviderSearch( );
        }
    } //onClick

    @Override
    public void redoSearch( ) {
        doSearch( false, true );
    } //redoSearch

    private void doProviderSearch( ) {
        // Limits the search to the visible map region and adds results on top of the current
        // markers.
        doSearch( true, false );
    } //doProviderSearch

    /**
     * Builds the query from the view model's current criteria; the two flags pick whether the
     * visible region is added and whether old markers go.
     */
    private void doSearch(final boolean appendingBoundingBoxParam, final boolean clearingMarkers) {
        final SearchCriteria searchCriteria = viewModel.getSearchCriteria();
        final ArrayList<SolrParam> solrParams = SearchUtil.getSolrParams(searchCriteria);
        final String searchedLocation = SearchUtil.getLatLngAsString(searchCriteria, this);
        final boolean isMedicalGroupPlan = searchCriteria.isMedicalGroupPlan();

        if (appendingBoundingBoxParam) {
            final BoundingBoxParam boundingBoxParam = getBoundingBoxParam();
            // Reads the map projection, so the button does nothing until onMapReady has run.
            solrParams.add(boundingBoxParam);
        }

        callSearch(solrParams, searchedLocation, isMedicalGroupPlan, clearingMarkers);
    }

    /**
     * Sends the search sorted by distance and hands the result to parseResult, or shows an error
     * dialog on failure.
     */
    private void callSearch( final ArrayList<SolrParam> solrParams, final String searchedLocation, final boolean isMedicalGroupPlan, final boolean clearingMarkers ) {
        final DrariVoService service = DrariVoService.retrofit.create( DrariVoService.class );
        // The parameter list is passed as an array, one entry per Solr parameter including any
        // bounding box.
        Call<ProviderInfoList> call = service.providerSearch( searchedLocation, 0, SortType.DISTANCE.getValue( ), solrParams.toArray( new SolrParam[ solrParams.size( ) ] ) );

        call.enqueue(new retrofit2.Callback<ProviderInfoList>() {
            @Override
            public void onResponse( Call<ProviderInfoList> call, Response<ProviderInfoList> response ) {
                // Runs for any HTTP reply; an error status has no body and is handled as a failure.
                if ( response.body( ) == null ) {
                    // Routing through onFailure gives an empty or error reply the same dialog,
                    // analytics and log as a network failure.
                    onFailure( call, new HttpException( response ) );
                    return;
                }
                viewModel.onFinishedMapLoad();
                parseResult(response.body(), isMedicalGroupPlan, clearingMarkers);
            }

            @Override
            public void onFailure( Call<ProviderInfoList> call, Throwable t ) {
                AlertDialog.Builder builder = new AlertDialog.Builder( ProviderSearchMapActivity.this )
                        .setMessage( R.string.load_error )
                        .setTitle( R.string.app_name )
                        .setPositiveButton(android.R.string.ok, null);
                builder.show();

                // The exception state is tracked with the same provider and location type data as
                // the results screen.
                trackState( "mobile|providersearch|search|exception", getTrackContextData() );

                // Log.d needs a non-null message, and a Throwable may have none.
                Log.d("ProviderSearchActivity", String.valueOf(t.getMessage()));
            }
        });
    }

    @NonNull
    private BoundingBoxParam getBoundingBoxParam() {
        // Needs map, so this must not run before onMapReady.
        final LatLngBounds visibleRegionLatLngBounds = map.getProjection().getVisibleRegion().latLngBounds;
        final String lowerLeftLat = String.valueOf(visibleRegionLatLngBounds.southwest.latitude);
        final String lowerLeftLon = String.valueOf(visibleRegionLatLngBounds.southwest.longitude);
        final String upperRightLat = String.valueOf(visibleRegionLatLngBounds.northeast.latitude);
        final String upperRightLon = String.valueOf(visibleRegionLatLngBounds.northeast.longitude);
        return new BoundingBoxParam(lowerLeftLat, lowerLeftLon, upperRightLat, upperRightLon);
    }

    private void parseResult( final ProviderInfoList providerInfoList, final boolean isMedicalGroupPlan, final boolean clearingMarkers ) {
        // A null provider list is treated as empty.
        if ( providerInfoList.getProviderList( ) == null || providerInfoList.getProviderList( ).size() == 0 ) {
            // With no results the map, markers and lists stay as they were.
            Toast.makeText( this, "No providers found.", Toast.LENGTH_SHORT ).show();
        } else {
            providerList = providerInfoList.getProviderList( );


            if ( clearingMarkers ) {
                // Clearing the map and the lookup together keeps the lookup matched to the markers
                // on the map.
                map.clear( );
                markerToProviderInfo.clear( );
                // Only this path updates the shared list the List button sends and the total
                // count.
                ProviderCommon.currentProviderList = providerList;
                ProviderCommon.currentSearchResultsCount = providerInfoList.getTotalCount();
            }

            if ( isMedicalGroupPlan ) {
                for ( ProviderInfo providerInfo : providerList ) {
                    // A null group makes the info window hide its group row for these providers.
                    providerInfo.setMedicalGroupsForDisplay( null );
                }
            }

            // Markers are drawn and the camera animates to fit the new results, even when old
            // markers stay.
            populateProviders( map, providerList, true );
        }
    } //parseResult

    @Override
    public void removeEditKeywordFocus( ) {
        // Clears focus on the keyword field and hides the soft keyboard using that field's window
        // token.
        final EditText filterEdit = ( EditText ) findViewById( R.id.filterEdit );
        filterEdit.clearFocus();
        final InputMethodManager imm = ( InputMethodManager ) getSystemService( Context.INPUT_METHOD_SERVICE );
        imm.hideSoftInputFromWindow( filterEdit.getWindowToken(), 0 );
    } //removeEditKeywordFocus

    @Override
    protected Dialog onCreateDialog( int id ) {
        // Builds the dialogs for the listed ids; any other id gives null.
        Dialog dialog = null;

        switch (id) {
            case DialogID.PROVIDER_SEARCH_NO_RESULT_FOUND: //'form invalidate' message.
                dialog = new AlertDialog.Builder(this).setMessage(R.string.provider_search_invalidate_message_2).setPositiveButton(R.string.ok_button, null).create();
                break;
            case 1008: //'form invalidate' message.
                dialog = new AlertDialog.Builder(this).setMessage(R.string.provider_search_invalidate_message_11).setPositiveButton(R.string.ok_button, null).create();
                break;
        }

        return dialog;
    } //onCreateDialog

    private void showErrorMessage( ) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this).setMessage(R.string.provider_search_invalidate_message_10).setTitle(R.string.app_name).setPositiveButton(android.R.string.ok, null);
        builder.show();
    } //showErrorMessage

    //region Lifecycle events

    @Override
    protected void onPause( ) {
        super.onPause( );

        if ( viewModel != null ) {
            final HNApplication app = ( HNApplication ) getApplication();
            // Saves the current criteria in the application so the next reader, including this
            // activity's onCreate, starts from them.
            app.setSearchCriteria( viewModel.getSearchCriteria( ) );
        }

        // Pairs with collectLifecycleData in onResume.
        Config.pauseCollectingLifecycleData();
    }

    @Override
    protected void onResume( ) {
        super.onResume( );

        if ( viewModel == null ) {
            final HNApplication app = ( HNApplication ) getApplication();
            SearchCriteria searchCriteria = app.getSearchCriteria();
            viewModel = new MapViewModel( this, searchCriteria );
            binding.setViewModel( viewModel );
        }
        viewModel.refresh();
        // Uses the login name captured in onCreate.
        ScreenHelper.SCREEN.checkSecurity( this, this.lastLoginName );
        Config.collectLifecycleData( );
        // Each resume sends the results screen state with its context data.
        trackState( getTrackState(), getTrackContextData() );
    }

    private Map<String, Object> getTrackContextData() {
        final Map<String, Object> paramsMap = new HashMap<String, Object>();
        // "U" for an urgent provider search, else "I".
        final String providerType = Session.SESSION.isProviderSearchUrgent() ? "U" : "I";
        final Intent sourceIntent = getIntent();
        // Null when the launching intent had no "locateBy" extra, and the null is stored in the
        // map as is.
        final String locationType = sourceIntent.getStringExtra("locateBy");
        paramsMap.put("providerType", providerType);
        paramsMap.put("locationType", locationType);
        return paramsMap;
    }

    private String getTrackState() {
        return "mobile|providersearch|results";
    }



    //endregion

    private LatLng parseGeoPoint( final String geoPoint ) {
        // Reads "latitude,longitude" in degrees; parts after the second are ignored, and each
        // value is cut to six decimals, so "12.5,-0.0000015" gives (12.5, -0.000001).
        LatLng value = null;

        // No string means no location.
        if ( geoPoint != null) {
            final String[] latLongArray = geoPoint.split(",");

            if ( latLongArray != null && latLongArray.length >= 2) {
                final int latitudeE6 = parseE6( latLongArray[0] );
                final int longitudeE6 = parseE6( latLongArray[1] );

                // LatLng takes degrees, so scale the E6 values back
                value = new LatLng( latitudeE6 / 1E6, longitudeE6 / 1E6 );
            }
        }

        return value;
    } //parseGeoPoint

    /**
     * Returns micro-degrees as an int, and 0 on any parse error. Values beyond
     * about ±2147 degrees overflow when cast.
     */
    private int parseE6( String string) {
        int result = 0;

        try {
            // Double.parseDouble skips surrounding whitespace, so a part like " -3.2" after a
            // comma still parses.
            result = million( Double.parseDouble( string) );
        } catch ( Exception ex ) {
        }

        return result;
    } //parseE6

    private MarkerOptions markerOptions( final ProviderInfo providerInfo ) {
        // Uses the same address entry as the bounds, so each marker sits inside the fitted camera
        // area.
        return new MarkerOptions()
                .position(new LatLng(providerInfo.getAddress().get(addressIndex).getLatitude(), providerInfo.getAddress().get(addressIndex).getLongitude()))
                .icon(BitmapDescriptorFactory.fromResource(genderIconResource(providerInfo.getGender(), providerInfo.getProviderType())));
    } //markerOptions

    private int genderIconResource( String gender, final String providerType ) {
        // Gender decides first, case-insensitively by "M" or "male" and "F" or "female"; otherwise
        // providerType "H" gives the hospital icon and anything else, null included, the urgent
        // care icon.
        int result;

        if ( "M".equalsIgnoreCase( gender ) || "male".equalsIgnoreCase(gender) ) {
            result = R.drawable.ic_provider_male_small;
        } else if ( "F".equalsIgnoreCase( gender ) || "female".equalsIgnoreCase(gender) ) {
            result = R.drawable.ic_provider_female_small;
        } else {
            if ( "H".equalsIgnoreCase( providerType ) ) {
                result = R.drawable.ic_provider_hospital_small;
            } else {
                result = R.drawable.ic_provider_urgentcare_small;
            }
        }

        return result;
    } //genderIconResource

    public void trackState(final String screenName, final Map<String, Object> context) {
        // Sends the state to Adobe Analytics and then records it as the session's previous page
        // name.
        Analytics.trackState( screenName, context);
        populatePreviousPageName(screenName);
    }

    private void populatePreviousPageName(String pageName) {
        // Writes the name only when it differs from the stored one; pageName must not be null.
        if (!pageName.equals(Session.SESSION.getPreviousPageName())) {
            Session.SESSION.setPreviousPageName(pageName);
        }
    }
}
