/*
 * Holds a provider alongside two atomic slots, firstValue and secondValue, which start empty and
 * can be set from any thread.
 */
package app.consent;

import java.util.concurrent.atomic.AtomicReference;
import javax.inject.Provider;

public final class ProviderCache
{
	public final Provider provider;

	public final AtomicReference<Object> firstValue = new AtomicReference<>();
	public final AtomicReference<Object> secondValue = new AtomicReference<>();

	public ProviderCache(Provider provider)
	{
		this.provider = provider;
	}


}
