package app.ui;

import android.content.ContentValues;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.payment.ResultHolder;

/**
 * A list adapter whose rows the row holders hand their clicks and drags to (MultiTypeAdapter): the
 * rows, the screen that owns the list, and the holder of the ItemTouchHelper its drag handles
 * start drags on.
 */
public abstract class DragHost extends recycler.RecyclerAdapter<RecyclerView.ViewHolder> {
    public ArrayList<ContentValues> dataList;
    public Object owner;
    /** Holder of the ItemTouchHelper that the rows' drag handles start drags on (draggable kinds). */
    public ResultHolder dragListener;
}
