package com.renvenia.questionbank.utils;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

import org.ning.EasyObserver.core.EasyAcceptor;

/**
 * Page-by-page loading of a list.
 */
public class PagingUtils {

    /**
     * The paging adapter that currently loads more into each list. A list has at most one: opening
     * auto load-more with a new adapter retires the previous one.
     */
    private static final WeakHashMap<RecyclerView, WeakReference<PagingAdapter<?>>> autoLoaders = new WeakHashMap<>();

    /**
     * Keeps the pages loaded so far. Pages are numbered from 1. onRefresh asks for page 1 again
     * and its rows replace everything; scrolling the list to its last row (after
     * openAutoLoadMore) asks for the next page, whose rows are appended. Each time, the subclass
     * first gets the page number in onChangePageIndex, then onRequest fetches it and hands the
     * page's rows to the acceptor, and afterDataChanged receives all rows loaded so far.
     *
     * No further page is asked for while a request is waiting for its rows, or once a page came
     * back shorter than getPageSize (the last page). A request whose acceptor is never called
     * (a failed request) keeps it waiting until the next onRefresh. Rows of a request overtaken by
     * onRefresh, or arriving after another adapter took over the list, are dropped.
     */
    public static abstract class PagingAdapter<T> {
        private final List<T> allData = new ArrayList<>();
        /**
         * Last page whose rows arrived, 0 before the first.
         */
        private int pageIndex = 0;
        /**
         * Increases with every request, so only the latest request's rows are taken.
         */
        private int requestSerial = 0;
        private boolean loading = false;
        private boolean hasMore = true;
        private boolean retired = false;
        private RecyclerView recyclerView;
        private RecyclerView.OnScrollListener scrollListener;

        /**
         * The context is not needed for paging.
         */
        public PagingAdapter(Context context) {
        }

        /**
         * Loads the next page whenever recyclerView is scrolled down to its last row.
         */
        public void openAutoLoadMore(RecyclerView recyclerView) {
            WeakReference<PagingAdapter<?>> previous = autoLoaders.get(recyclerView);
            if (previous != null && previous.get() != null && previous.get() != this) {
                previous.get().retire();
            }
            autoLoaders.put(recyclerView, new WeakReference<PagingAdapter<?>>(this));
            retired = false;
            if (this.recyclerView != null) {
                this.recyclerView.removeOnScrollListener(scrollListener);
            }
            this.recyclerView = recyclerView;
            scrollListener = new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView view, int dx, int dy) {
                    if (dy > 0 && isAtEnd(view)) {
                        loadMore();
                    }
                }
            };
            recyclerView.addOnScrollListener(scrollListener);
        }

        /**
         * Starts over: asks for page 1, whose rows replace all loaded rows.
         */
        public void onRefresh() {
            request(1);
        }

        protected abstract int getPageSize();

        /**
         * The page about to be requested; the subclass puts it into its request.
         */
        protected abstract void onChangePageIndex(int newIndex);

        /**
         * Fetches the page last given to onChangePageIndex and passes its rows to acceptor.
         */
        protected abstract void onRequest(EasyAcceptor.Acceptor1<List<T>> acceptor);

        /**
         * All rows loaded so far, in page order (a copy).
         */
        protected abstract void afterDataChanged(List<T> allData);

        private void loadMore() {
            if (loading || !hasMore || retired) {
                return;
            }
            request(pageIndex + 1);
        }

        private void request(final int index) {
            final int serial = ++requestSerial;
            loading = true;
            onChangePageIndex(index);
            onRequest(new EasyAcceptor.Acceptor1<List<T>>() {
                @Override
                public void accept(List<T> page) {
                    if (serial != requestSerial || retired) {
                        return;
                    }
                    loading = false;
                    if (index == 1) {
                        allData.clear();
                    }
                    pageIndex = index;
                    if (page != null) {
                        allData.addAll(page);
                    }
                    hasMore = page != null && page.size() >= getPageSize();
                    afterDataChanged(new ArrayList<>(allData));
                }
            });
        }

        private void retire() {
            retired = true;
            if (recyclerView != null) {
                recyclerView.removeOnScrollListener(scrollListener);
            }
        }

        private static boolean isAtEnd(RecyclerView view) {
            RecyclerView.LayoutManager layoutManager = view.getLayoutManager();
            if (layoutManager instanceof LinearLayoutManager) {
                return ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition() >= layoutManager.getItemCount() - 1;
            }
            return !view.canScrollVertically(1);
        }
    }
}
