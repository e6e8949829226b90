// Stand-in for the unserved library TwoWayGridView: a horizontally scrolling grid of a
// ListAdapter's views in a fixed number of rows, with item clicks and a pressed-item selector
// (stubs/, see README).
package com.jess.ui;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ListAdapter;

/**
 * Lays out every item of the adapter in cells of columnWidth x rowHeight, filling each column
 * from top to bottom (numRows items) before the next column, and scrolls sideways when dragged.
 * The item views are created again from the adapter (reusing the old view of the same position)
 * whenever its data changes. The selector is drawn behind the item being pressed.
 */
public class TwoWayGridView extends TwoWayAdapterView<ListAdapter> {

    private ListAdapter mAdapter;
    // Item views by adapter position; null where the adapter gave no view
    private View[] mViews = new View[0];
    private int[] mViewTypes = new int[0];

    private int mColumnWidth;
    private int mRowHeight;
    private int mNumRows = 1;
    private Drawable mSelector;

    private int mCellWidth;
    private int mCellHeight;
    private int mContentWidth;

    private final int mTouchSlop;
    private float mLastX;
    private boolean mDragging;

    private final DataSetObserver mDataSetObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            fillViews();
        }

        @Override
        public void onInvalidated() {
            fillViews();
        }
    };

    public TwoWayGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public ListAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mDataSetObserver);
        }
        mAdapter = adapter;
        if (mAdapter != null) {
            mAdapter.registerDataSetObserver(mDataSetObserver);
        }
        mViews = new View[0];
        mViewTypes = new int[0];
        scrollTo(0, 0);
        fillViews();
    }

    public void setColumnWidth(int columnWidth) {
        mColumnWidth = columnWidth;
        requestLayout();
    }

    public void setRowHeight(int rowHeight) {
        mRowHeight = rowHeight;
        requestLayout();
    }

    public void setNumRows(int numRows) {
        // At least one row, so every item gets a cell
        mNumRows = Math.max(1, numRows);
        requestLayout();
    }

    public void setSelector(Drawable selector) {
        if (mSelector != null) {
            mSelector.setCallback(null);
        }
        mSelector = selector;
        if (mSelector != null) {
            mSelector.setCallback(this);
        }
        invalidate();
    }

    private void fillViews() {
        View[] oldViews = mViews;
        int[] oldTypes = mViewTypes;
        int count = mAdapter != null ? mAdapter.getCount() : 0;
        mViews = new View[count];
        mViewTypes = new int[count];
        removeAllViews();

        for (int position = 0; position < count; position++) {
            int type = mAdapter.getItemViewType(position);
            View convertView = position < oldViews.length && oldTypes[position] == type ? oldViews[position] : null;
            View view = mAdapter.getView(position, convertView, this);
            if (view == null) {
                continue;
            }
            mViews[position] = view;
            mViewTypes[position] = type;
            final int itemPosition = position;
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    performItemClick(v, itemPosition, mAdapter.getItemId(itemPosition));
                }
            });
            addView(view);
        }
    }

    private static int cellSpec(int size) {
        return size > 0 ? MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY)
                : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Without a set column width or row height the largest item decides it.
        mCellWidth = Math.max(mColumnWidth, 0);
        mCellHeight = Math.max(mRowHeight, 0);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.measure(cellSpec(mColumnWidth), cellSpec(mRowHeight));
            mCellWidth = Math.max(mCellWidth, child.getMeasuredWidth());
            mCellHeight = Math.max(mCellHeight, child.getMeasuredHeight());
        }

        int columns = (mViews.length + mNumRows - 1) / mNumRows;
        mContentWidth = getPaddingLeft() + getPaddingRight() + columns * mCellWidth;
        int contentHeight = getPaddingTop() + getPaddingBottom() + mNumRows * mCellHeight;
        setMeasuredDimension(resolveSize(mContentWidth, widthMeasureSpec), resolveSize(contentHeight, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int position = 0; position < mViews.length; position++) {
            View view = mViews[position];
            if (view == null) {
                continue;
            }
            int left = getPaddingLeft() + (position / mNumRows) * mCellWidth;
            int top = getPaddingTop() + (position % mNumRows) * mCellHeight;
            view.layout(left, top, left + view.getMeasuredWidth(), top + view.getMeasuredHeight());
        }
        // Fewer items or a wider view may leave the old scroll position past the end.
        scrollTo(clampScroll(getScrollX()), 0);
    }

    private int clampScroll(int x) {
        return Math.max(0, Math.min(x, mContentWidth - getWidth()));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // A sideways move past the touch slop becomes a scroll, and the item stops being pressed.
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastX = ev.getX();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging && Math.abs(ev.getX() - mLastX) > mTouchSlop) {
                    mDragging = true;
                    mLastX = ev.getX();
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastX = ev.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                scrollTo(clampScroll(getScrollX() + (int) (mLastX - ev.getX())), 0);
                mLastX = ev.getX();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                break;
        }
        return true;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        if (mSelector != null) {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (child.isPressed()) {
                    mSelector.setBounds(child.getLeft(), child.getTop(), child.getRight(), child.getBottom());
                    mSelector.setState(child.getDrawableState());
                    mSelector.draw(canvas);
                }
            }
        }
        super.dispatchDraw(canvas);
    }

    @Override
    public void childDrawableStateChanged(View child) {
        super.childDrawableStateChanged(child);
        // The selector follows the pressed state of the items.
        invalidate();
    }

    @Override
    protected boolean verifyDrawable(Drawable who) {
        return who == mSelector || super.verifyDrawable(who);
    }
}
