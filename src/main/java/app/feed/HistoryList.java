/*
 * Holds the list Gson fills when reading the saved search-history JSON.
 */
package app.feed;

import java.io.Serializable;
import java.util.List;

public final class HistoryList implements Serializable {

    public final List items;

    public HistoryList(List items) {
        this.items = items;
    }
}
