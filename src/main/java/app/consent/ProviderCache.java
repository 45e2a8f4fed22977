package app.consent;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Holds a provider and two separately settable values, both null until set.
 */
public final class ProviderCache
{
	public final Provider2 provider;

	public final AtomicReference<Object> firstValue = new AtomicReference<>();
	public final AtomicReference<Object> secondValue = new AtomicReference<>();

	public ProviderCache(Provider2 provider)
	{
		this.provider = provider;
	}


}
