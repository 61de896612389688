package com.drarivo.hncom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;

/**
 * Start-up: the launcher activity loads the licence agreement from the portal and shows it.
 */
@RunWith(AppTestRunner.class)
public class StartUpTest {

    @Test
    public void firstStartShowsTheAgreement() {
        App app = App.launch();
        app.top(UserAgreementActivity.class);
        assertTrue(app.texts().toString(), app.view(R.id.user_agreement_text).isShown());
        // Before any login, the session tracks the user as a guest.
        assertEquals("guest", Session.SESSION.getTrackInfo().get("userType"));
    }
}
