// Stand-in for the Adjust SDK's event (attribution and ad revenue service, not rebuilt).
package com.adjust.sdk;

public class AdjustEvent {
    final String eventToken;

    public AdjustEvent(String eventToken) {
        this.eventToken = eventToken;
    }

    @Override
    public String toString() {
        return "token " + eventToken;
    }
}
