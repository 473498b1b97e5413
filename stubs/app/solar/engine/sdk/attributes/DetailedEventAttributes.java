package app.solar.engine.sdk.attributes;

import org.json.JSONObject;

/** Stand-in for one of the SolarEngine SDK's preset events with an amount (closed, not served): what it is made of. */
public class DetailedEventAttributes {
    public final Object[] values;

    public DetailedEventAttributes(String id, double amount, String type, String currency, String channel, String reason,
                                   int count, int status, String message, JSONObject customProperties) {
        values = new Object[]{id, amount, type, currency, channel, reason, count, status, message, customProperties};
    }
}
