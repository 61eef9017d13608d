package app.speech;

import com.tellevex.unionlite.application.UnionApp;

/** The spoken message a timeout alert is given, from the app's message table. */
public final class SpeechText {
    public String getMessage() {
        return UnionApp.getInstance().getStrings().speechText();
    }
}
