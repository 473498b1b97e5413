// Stands in for com.vimedia.game.SurveyManager of the vimedia game SDK (closed, not served): the
// survey page's report of whether its ad was clicked. The report goes nowhere; it is logged.
package com.vimedia.game;

import android.util.Log;

public class SurveyManager {
    private static final SurveyManager INSTANCE = new SurveyManager();

    public static SurveyManager getInstance() {
        return INSTANCE;
    }

    public void surveyAdClickExposure(boolean clicked) {
        Log.i("SurveyManager", "surveyAdClickExposure " + clicked);
    }
}
