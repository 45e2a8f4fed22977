/*
 * Gives the news tab fragments one set of view switches and owns their pending Retrofit call.
 * Subclasses must assign the view fields in onCreateView before calling any of these methods.
 */
package app.feed;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.shimmer.ShimmerFrameLayout;

import prinevex.banglarbhumi.jomi.rsappservices.com.R;
import retrofit2.Call;

/** The list views the news tabs share: shimmer while loading, a failed view, an empty view, the pending call. */
public abstract class FeedListFragment<T> extends Fragment {
    public View rootView;
    public RecyclerView recyclerView;
    public SwipeRefreshLayout swipeRefresh;
    public ShimmerFrameLayout shimmerLayout;
    public Call<T> loadTask;

    public void setLoading(boolean loading) {
        // The swipe spinner is always cleared, so during a load only the shimmer shows.
        swipeRefresh.setRefreshing(false);
        if (loading) {
            shimmerLayout.setVisibility(View.VISIBLE);
            shimmerLayout.startShimmer();
        } else {
            shimmerLayout.setVisibility(View.GONE);
            shimmerLayout.stopShimmer();
        }
    }

    public void showFailedView(boolean show, String message) {
        ((TextView) rootView.findViewById(R.id.failed_message)).setText(message);
        rootView.findViewById(R.id.lyt_failed).setVisibility(show ? View.VISIBLE : View.GONE);
        // This method and showNoItemView both set the list's visibility, so whichever is called
        // later decides whether the list shows.
        recyclerView.setVisibility(show ? View.GONE : View.VISIBLE);
    }

    public void showNoItemView(boolean show) {
        ((TextView) rootView.findViewById(R.id.no_item_message)).setText(R.string.msg_no_news);
        rootView.findViewById(R.id.lyt_no_item).setVisibility(show ? View.VISIBLE : View.GONE);
        recyclerView.setVisibility(show ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // loadTask stays null if no load was ever started. After cancel, Retrofit reports the call
        // to its callback's onFailure.
        if (loadTask != null) {
            loadTask.cancel();
        }
        shimmerLayout.stopShimmer();
    }
}
