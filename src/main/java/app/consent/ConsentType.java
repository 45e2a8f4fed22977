/*
 * Two consent categories, each holding its lowercase string key; ALL_TYPES lists both in
 * declaration order.
 */
package app.consent;

public enum ConsentType
{
	AD_STORAGE("ad_storage"),
	ANALYTICS_STORAGE("analytics_storage");

	public static final ConsentType[] ALL_TYPES;
	public final String key;

	private ConsentType(final String key) {
		this.key = key;

	}

	static {
		ALL_TYPES = new ConsentType[] { ConsentType.AD_STORAGE, ConsentType.ANALYTICS_STORAGE };
	}

}
