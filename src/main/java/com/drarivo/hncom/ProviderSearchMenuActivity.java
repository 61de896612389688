/*
 * Shows the provider search menu with a member and a guest option, each recording
 * ProviderCommon.isGuestSearch and opening ProviderSearchActivity. A member who is not logged in
 * goes to LoginActivity instead, with ProviderSearchActivity passed as the "TargetClass" extra.
 */
package com.drarivo.hncom;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;

public class ProviderSearchMenuActivity extends BaseActivity {

    protected void onCreate( final Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );

        // The window feature must be requested before setContentView is called below.
        requestWindowFeature( Window.FEATURE_NO_TITLE );

        final DockView dockView = new DockView( this, 4 );
        final ViewGroup scrollView = dockView.getScrollContainer( );

        // Passing the scroll container as root adds the menu layout to it, so it appears inside
        // the dock view.
        final LinearLayout mainLayout = ( LinearLayout ) View.inflate( this, R.layout.provider_search_menu, scrollView );
        setContentView( dockView );

        final View memberSearch = findViewById( R.id.provider_search_member_search );
        final View guestSearch = findViewById( R.id.provider_search_menu_guest_search );


        memberSearch.setOnClickListener( new View.OnClickListener( ) {
            @Override
            public void onClick( final View view ) {
                // The flag is reset before the login check, so both member paths leave it false.
                ProviderCommon.isGuestSearch = false;
                if(!Session.SESSION.isLoggedIn()) {
                    Intent i = new Intent( ProviderSearchMenuActivity.this, LoginActivity.class );
                    i.putExtra( "TargetClass", ProviderSearchActivity.class );
                    i.putExtra("seletedItem", 4);
                    ProviderSearchMenuActivity.this.startActivity(i);
                } else {
                    final Intent intent = new Intent( ProviderSearchMenuActivity.this, ProviderSearchActivity.class );
                    ProviderSearchMenuActivity.this.startActivity( intent );
                }
            }
        } );

        guestSearch.setOnClickListener( new View.OnClickListener( ) {
            @Override
            public void onClick( final View view ) {

                final Intent intent = new Intent( ProviderSearchMenuActivity.this, ProviderSearchActivity.class );
                // Set before startActivity, so the flag is already true when the search screen is
                // created.
                ProviderCommon.isGuestSearch = true;
                ProviderSearchMenuActivity.this.startActivity( intent );
            }

        } );


    } //onCreate

    @Override
    protected String getTrackState() {
        // The analytics state name reported for this menu.
        return "mobile|providersearch|mbrtype";
    }
}
