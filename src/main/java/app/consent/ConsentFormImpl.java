/*
 * Builds and tracks a consent form that is shown in a web view. loadForm creates a
 * JavaScript-enabled web view whose client runs in mode 0. It stores the load and show listeners
 * in loadCallback, loads the stored HTML and schedules a delayed task. dismiss closes the dialog,
 * clears the stored activity and unregisters any lifecycle hook.
 */
package app.consent;

import android.app.Application;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Handler;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import javax.inject.Provider;

import listeners.LoadListener;
import listeners.ShowListener;
import util.Checks;

public final class ConsentFormImpl
{
	public Dialog dialog;

	public final AtomicBoolean loaded = new AtomicBoolean();

	public ConsentWebView webView;

	public final AtomicReference<CallbackHolder> loadCallback = new AtomicReference<>();

	public final AtomicReference<CallbackHolder> showCallback = new AtomicReference<>();

	public final AtomicReference<ActivityLifecycleHook> dismissCallback = new AtomicReference<>();

	public final Application application;
	public final ConsentSettings config;
	public final FormFactory formFactory;
	public final HtmlPage htmlPage;
	public final Provider provider;
	public boolean closed = false;


	public ConsentFormImpl(Application application, ConsentSettings config,
					   FormFactory formFactory, HtmlPage htmlPage, Provider provider) {

		this.application = application;
		this.config = config;
		this.formFactory = formFactory;
		this.htmlPage = htmlPage;
		this.provider = provider;
	}

	/** Load resources required for the form to be shown. */
	public void loadForm(LoadListener loadListener, ShowListener showListener)
	{
		ConsentProvider consentProvider = (ConsentProvider) provider;
		ConsentSettings consentSettings = (ConsentSettings) consentProvider.settingsProvider.get();
		Handler handler = ConsentHandler.mainHandler;

		Checks.verify(handler);
		FactoryProvider factoryProvider = (FactoryProvider) consentProvider.factoryProvider;
		android.support.v4.media.d_2 factory = (android.support.v4.media.d_2) factoryProvider.get();
		webView = new ConsentWebView(consentSettings, handler, factory);

		webView.setBackgroundColor(Color.TRANSPARENT);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new MultiModeWebViewClient(webView));
		// Stored before the page starts loading, so a load error reported through the mode 0
		// client can take these listeners. That client clears the slot with getAndSet, so at most
		// one error reaches them.
		loadCallback.set(new CallbackHolder(loadListener, showListener));
		webView.loadDataWithBaseURL(htmlPage.baseUrl, htmlPage.html, "text/html", "UTF-8", null);
		// The task runs on the main handler 10,000 ms after loading begins, whether or not the
		// page has finished by then.
		handler.postDelayed(new androidx.activity.e_2(this, 20), 10_000);
	}

	/** Closes the dialog for this form. */
	public void dismiss()
	{
		if (dialog != null)
		{
			dialog.dismiss();
			dialog = null;
		}

		config.activity = null;
		// getAndSet clears the slot, so a second dismiss finds null and does not unregister the
		// same hook twice.
		ActivityLifecycleHook listener = dismissCallback.getAndSet(null);

		if (listener != null)
		{
			listener.form.application.unregisterActivityLifecycleCallbacks(listener);
		}
	}


}
