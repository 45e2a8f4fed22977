// Compile-only shell of a renamed library internal (a RecyclerView scroll listener built with the adapter and a
// kind, added next to app/feed/LoadMoreScrollListener by PostAdapter and NewsFeedAdapter); it takes no action.
package androidx.recyclerview.widget;

public class m_2 extends RecyclerView.OnScrollListener {
    public m_2(Object adapter, int kind) {
    }
}
