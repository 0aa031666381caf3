package ads.config;

import org.json.JSONException;
import org.json.JSONObject;

public final class PlacementParser {

	public static boolean enabled;

	public static class Placement {
		public final String accountId;
		public final long placementId;
		public Placement(String accountId, long placementId) {
	        this.accountId = accountId;
	        this.placementId = placementId;
        }
	}

	/**
	 * Parse an individual placement JSON object. The following format is expected:
	 * <p>
	 * { accountId: "account id", placementId: number }
	 *
	 * @param json the text to parse.
	 * @return the parsed placement, or null if parsing failed.
	 */
	public static Placement parse(String json) {
		// Any failure returns null: malformed JSON, a missing key, or a placementId that is not a
		// whole number in long range.
		try {
			final JSONObject jsonObj = new JSONObject(json);
			final String accountId = jsonObj.getString("accountId");
			// placementId is read as text and converted afterwards, so a value with a fraction or
			// a non-digit ends in NumberFormatException rather than a result.
			final String placementIdStr = jsonObj.getString("placementId");
			final long placementId = Long.parseLong(placementIdStr);
			return new Placement(accountId, placementId);
		} catch (JSONException e) {
			// Parsing failed.
		} catch (NumberFormatException e) {
			// Parsing failed.
		}
		return null;
	}

}
