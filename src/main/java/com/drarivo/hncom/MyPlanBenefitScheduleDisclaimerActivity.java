package com.drarivo.hncom;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

/**
 * Notice shown before the schedule of benefits document; Continue opens the document.
 */
public class MyPlanBenefitScheduleDisclaimerActivity extends BaseActivity {

    private String lastLoginName;

    /** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The title goes in before the frame is built, and the window is left with its title bar.
        setTitle("My Plan");
        // 1 marks My Plan in the dock, so that item is selected and inert.
        DockView frame = new DockView(this, 1);
        ViewGroup scrollContainer = frame.getScrollContainer();
        View.inflate(this, R.layout.my_plan_benefit_schedule_disclaimer, scrollContainer);
        setContentView(frame);

        findViewById(R.id.disclaimer_continue_button).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                startActivity(new Intent(MyPlanBenefitScheduleDisclaimerActivity.this,
                        MyPlanBenefitScheduleDocumentActivity.class));
                // The notice has been read: Back from the document returns to the plan screen
                // that opened it, not to this notice.
                finish();
            }
        });
        // Captured once at creation, so onResume can tell whether a different user has since
        // logged in.
        lastLoginName = Session.SESSION.getSafeLoginName();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Compares the login name captured in onCreate with the current session.
        ScreenHelper.SCREEN.checkSecurity(this, lastLoginName);
    }

    @Override
    protected String getTrackState() {
        return "mobile|myplan|disclaimer";
    }
}
